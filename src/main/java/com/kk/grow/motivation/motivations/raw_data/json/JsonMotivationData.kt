/*
 * Wraps the parsed motivations array and turns it into RawMotivationEntity rows by mapping each
 * element in order.
 */
package com.kk.grow.motivation.motivations.raw_data.json

import androidx.annotation.Keep
import com.squareup.moshi.Json
import app.motivation.db.RawMotivationEntity

@Keep
class JsonMotivationData(
    @Json(name = "motivations") val motivations: List<JsonMotivation>
) {
    fun mapToEntities(): List<RawMotivationEntity> {
        return motivations.map { it.mapToEntity() }
    }

}
