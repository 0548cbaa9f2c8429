package com.kk.grow.motivation.billing.db

import androidx.room.RoomDatabase
import billing.sku.SkuDetailsStore

/**
 * Callers reach SKU details only through skuDao(), never directly.
 */
abstract class SkuDatabase : RoomDatabase() {
  abstract fun skuDao(): SkuDetailsStore
}
