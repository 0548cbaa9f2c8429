/*
 * Describes the storage operations for SKU rows and supplies an upsert that writes a billing
 * SkuDetails into any implementation. upsert calls findBySku first and then either insert or
 * updateOriginalJson, so the two calls are not atomic unless the caller opens a transaction, as
 * SkuRoomDao.saveDetails does.
 */
package billing.sku;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import java.util.Objects;

public interface SkuDetailsStore{
   public void insert(SkuEntity details);
   public LiveData<List<SkuEntity>> observeAll();
   public void updateOriginalJson(String sku,String originalJson);
   public SkuEntity findBySku(String sku);

   public SkuDetails saveDetails(final SkuDetails details);

   public final class SkuStoreHelper{
      // Inserts the SKU, or updates its stored JSON when the stored entry differs.
      public static SkuDetails upsert(
         SkuDetailsStore store,
         SkuDetails details){
         String sku=details.getSku();
         SkuEntity existing= store.findBySku(sku);
         if(existing==null){
            String json=details.getOriginalJson();
            // An id of 0 is turned into NULL by the insert adapter's query.
            store.insert(new SkuEntity(0,sku,json));
         }else{
            // SkuEntity.equals ignores id, so the 0 here does not matter; only a changed sku or
            // JSON triggers the update.
            if(!Objects.equals(existing,new SkuEntity(0,
               details.getSku(),
               details.getOriginalJson())))
               store.updateOriginalJson(details.getSku(),
                 details.getOriginalJson()
               );
         }
         return details;
      }
   }
}
