/*
 * Abstract Room database that exposes motivations only through its MotivationDao accessor.
 */
package com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation

import androidx.room.RoomDatabase
import app.motivation.db.MotivationDao

abstract class RawMotivationsDatabase : RoomDatabase() {
    abstract fun motivationDao(): MotivationDao
}
