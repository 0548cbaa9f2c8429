/*
 * Holds one category read by Moshi from the JSON keys name, id, order and should_ignore, and turns
 * it into a RawCategoryEntity.
 */
package com.kk.grow.motivation.motivations.raw_data.json

import androidx.annotation.Keep
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity
import com.squareup.moshi.Json

@Keep
data class JsonCategory(
    @Json(name = "name") var name: String,
    @Json(name = "id") var id: Int,
    @Json(name = "order") var order: Int,
    @Json(name = "should_ignore") var shouldIgnore: Boolean? = false
) {
    fun mapToEntity(): RawCategoryEntity {
        // Passes a fixed 0 first, then the JSON fields in declaration order; a null shouldIgnore
        // is passed on unchanged.
        return RawCategoryEntity(
            0,
            this.name,
            this.id,
            this.order,
            this.shouldIgnore,
        )
    }
}
