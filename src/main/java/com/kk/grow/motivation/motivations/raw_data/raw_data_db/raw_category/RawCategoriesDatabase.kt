/*
 * Abstract Room database that exposes categories only through its PreloadedCategoryDao accessor.
 */
package com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category

import androidx.room.RoomDatabase
import app.category.db.PreloadedCategoryDao

abstract class RawCategoriesDatabase : RoomDatabase() {
    abstract fun categoryDao(): PreloadedCategoryDao
}
