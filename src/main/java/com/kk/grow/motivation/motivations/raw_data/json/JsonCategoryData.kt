/*
 * Wraps a parsed JSON object and turns its categories list into RawCategoryEntity rows through
 * each JsonCategory's own mapping.
 */
package com.kk.grow.motivation.motivations.raw_data.json

import androidx.annotation.Keep
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity
import com.squareup.moshi.Json

@Keep
data class JsonCategoryData(
    @Json(name = "categories") var categories: List<JsonCategory>,
    @Json(name = "value") val value: String
) {
    fun mapToEntities(): List<RawCategoryEntity> {
        // Keeps list order, so an empty categories list gives an empty result.
        return this.categories.map { it.mapToEntity() }
    }
}
