/*
 * Declares a Room database type that has no DAO accessors of its own.
 */
package com.kk.grow.motivation.motivations.display_data.history_motivations

import androidx.room.RoomDatabase

abstract class HistoryMotivationsDatabase : RoomDatabase() {
}
