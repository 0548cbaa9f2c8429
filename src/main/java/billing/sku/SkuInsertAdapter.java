/*
 * Binds a SkuEntity into an insert statement for sku_items that Room's EntityInsertionAdapter
 * executes.
 */
package billing.sku;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SkuInsertAdapter
   extends EntityInsertionAdapter{
   public SkuInsertAdapter(RoomDatabase database){
      super(database);
   }

   public String createQuery(){
      // OR REPLACE overwrites a row that collides on a key; nullif turns an id of 0 into NULL.
      return "INSERT OR REPLACE INTO `sku_items` (`id`,`sku`,`originalJson`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt,Object value){
      SkuEntity entity=(SkuEntity)value;
      // Indexes 1 to 3 follow the column list id, sku, originalJson.
      stmt.bindLong(1,entity.id);
      if(entity.sku==null)
         stmt.bindNull(2);
      else
         stmt.bindString(2,entity.sku);
      if(entity.originalJson==null)
         stmt.bindNull(3);
      else
         stmt.bindString(3,entity.originalJson);
   }
}
