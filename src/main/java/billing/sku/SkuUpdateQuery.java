/*
 * Provides the shared, reusable UPDATE statement that rewrites originalJson for every row with a
 * given sku.
 */
package billing.sku;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SkuUpdateQuery extends SharedSQLiteStatement{
   public SkuUpdateQuery(RoomDatabase database){
      super(database);
   }

   public String createQuery(){
      return "UPDATE sku_items set originalJson = ? where sku = ?";
   }
}
