/*
 * Holds one motivation read by Moshi, with male and female texts in English and Russian plus its
 * category ids, and turns it into a RawMotivationEntity. The female texts are nullable, while the
 * male texts are required.
 */
package com.kk.grow.motivation.motivations.raw_data.json

import androidx.annotation.Keep
import com.squareup.moshi.Json
import app.motivation.db.RawMotivationEntity

@Keep
data class JsonMotivation(
    var databaseId: Int = 0,
    @Json(name = "id") var id: Int,
    @Json(name = "en_m") var enMale: String,
    @Json(name = "en_f") var enFemale: String?,
    @Json(name = "ru_m") var ruMale: String,
    @Json(name = "ru_f") var ruFemale: String?,
    @Json(name = "categories") var categoriesIds: List<Int>
) {
    fun mapToEntity(): RawMotivationEntity {
        // Passes 0 as the first argument in every case, then the id, the four texts and the
        // category id list in that order.
        return RawMotivationEntity(
            0,
            this.id,
            this.enMale,
            this.enFemale,
            this.ruMale,
            this.ruFemale,
            this.categoriesIds
        )
    }
}
