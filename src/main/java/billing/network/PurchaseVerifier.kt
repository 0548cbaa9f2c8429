package billing.network

import com.android.billingclient.api.Purchase

/** Checks purchases with the purchase-verification server; false when the server reports one as not valid. */
interface PurchaseVerifier {
    suspend fun verifyPurchases(list: List<Purchase>): Boolean
}
