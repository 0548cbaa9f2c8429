/*
 * Declares a Room database type whose single abstract accessor returns a MotivationDao.
 */
package com.kk.grow.motivation.motivations.display_data.my_motivations

import androidx.room.RoomDatabase
import app.motivation2.MotivationDao

abstract class MyMotivationsDatabase : RoomDatabase() {

    abstract fun myMotivationsDao(): MotivationDao

}
