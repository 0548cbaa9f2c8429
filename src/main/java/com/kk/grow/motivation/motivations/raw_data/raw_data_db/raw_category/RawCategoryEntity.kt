package com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category

import com.squareup.moshi.Json

data class RawCategoryEntity (
    var databaseId: Int,

    @Json(name = "name") var name: String,

    @Json(name = "id") var id: Int,

    @Json(name = "order") var order: Int,

    @Json(name = "should_ignore") var shouldIgnore: Boolean?
)
