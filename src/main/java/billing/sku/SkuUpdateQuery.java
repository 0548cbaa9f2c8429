package billing.sku;

import app.room.transaction.i0_2;
import app.room.transaction.z_2;

public final class SkuUpdateQuery extends i0_2{
   public SkuUpdateQuery(z_2 database){
      super(database);
   }

   public String c(){
      // Parameter 1 is the new JSON, parameter 2 the sku; every row with that sku is updated.
      return "UPDATE sku_items set originalJson = ? where sku = ?";
   }
}
