/*
 * Declares a Room database type whose single abstract accessor returns a
 * SelectedCategoryMotivationIndexDao.
 */
package com.kk.grow.motivation.motivations.display_data.selected_motivations_index

import androidx.room.RoomDatabase
import motivation.SelectedCategoryMotivationIndexDao

abstract class SelectedCategoryMotivationIndexDatabase : RoomDatabase() {
    abstract fun selectedCategoryMotivationIndexDao(): SelectedCategoryMotivationIndexDao
}
