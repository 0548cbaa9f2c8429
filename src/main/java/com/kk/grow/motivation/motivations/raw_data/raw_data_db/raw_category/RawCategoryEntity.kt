/*
 * Holds one category that Moshi reads from the JSON keys name, id, order and should_ignore;
 * shouldIgnore is nullable, and databaseId carries no Json name.
 */
package com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category

import com.squareup.moshi.Json

data class RawCategoryEntity (
    @JvmField var databaseId: Int,

    @JvmField @Json(name = "name") var name: String,

    @JvmField @Json(name = "id") var id: Int,

    @JvmField @Json(name = "order") var order: Int,

    @JvmField @Json(name = "should_ignore") var shouldIgnore: Boolean?
)
