/*
 * Holds one sku_items row and turns it back into a SkuDetails by parsing the stored JSON, which
 * throws JSONException on malformed text.
 */
package billing.sku;

import com.android.billingclient.api.SkuDetails;

import java.util.Objects;

import org.json.JSONException;

public final class SkuEntity{
   public int id;
   public String sku;
   public String originalJson;

   public SkuEntity(int id,String sku,String originalJson){
      this.sku=sku;
      this.originalJson=originalJson;
      this.id=id;
   }

   public SkuDetails toSkuDetails() throws JSONException{
      return new SkuDetails(originalJson);
   }

   /**
    * Uses sku and originalJson only, consistent with equals ignoring id.
    */
   @Override public int hashCode(){
      int res=(527+sku.hashCode())*31;
      return originalJson.hashCode()+res;
   }

   @Override public String toString(){
      return "SkuEntity(id="+id+", sku="+sku+", originalJson="+originalJson+')';
   }

   @Override public boolean equals(Object other){
      if(this==other)
         return true;
      if(!(other instanceof SkuEntity))
         return false;
      // Equal only when sku and originalJson both match, compared null-safely; id is ignored,
      // which lets upsert compare a fresh id-0 entity with a stored row.
      return !Objects.equals(sku,((SkuEntity)other).sku)
         ||!Objects.equals(originalJson,((SkuEntity)other).originalJson)
         ?false
         :true;
   }
}
