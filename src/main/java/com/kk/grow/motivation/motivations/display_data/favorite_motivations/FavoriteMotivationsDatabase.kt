/*
 * Declares a Room database type that gives access to its storage through one abstract accessor
 * returning a FavoriteMotivationsDao.
 */
package com.kk.grow.motivation.motivations.display_data.favorite_motivations

import androidx.room.RoomDatabase
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.dao.FavoriteMotivationsDao

abstract class FavoriteMotivationsDatabase : RoomDatabase() {
    abstract fun favoriteMotivationsDao(): FavoriteMotivationsDao
}
