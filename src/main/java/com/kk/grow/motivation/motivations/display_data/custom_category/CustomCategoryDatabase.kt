/*
 * Declares a Room database type whose only abstract member hands out a CategoryDao.
 */
package com.kk.grow.motivation.motivations.display_data.custom_category

import androidx.room.RoomDatabase
import category.dao.CategoryDao

abstract class CustomCategoryDatabase : RoomDatabase() {

    abstract fun customCategoryDao(): CategoryDao

}
