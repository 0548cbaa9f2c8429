package billing.sku;

import d1.f_2;

import app.room.transaction.l_2;
import app.room.transaction.z_2;

public final class SkuInsertAdapter
   extends l_2{
   public SkuInsertAdapter(z_2 database){
      super(database);
   }

   public String c(){
      // nullif(?, 0) turns id 0 into NULL so SQLite picks a new id; any nonzero id is stored as
      // given.
      return "INSERT OR REPLACE INTO `sku_items` (`id`,`sku`,`originalJson`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public void e(f_2 stmt,Object o){
      SkuEntity obj=(SkuEntity)o;
      stmt.k0(1,obj.id);
      if(obj.sku==null)
         stmt.O(2);
      else
         stmt.B(2,obj.sku);
      if(obj.originalJson==null)
         stmt.O(3);
      else
         stmt.B(3,obj.originalJson);
   }
}
