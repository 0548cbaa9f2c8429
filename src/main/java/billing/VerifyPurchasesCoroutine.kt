/*
 * Verifies purchases over the network; if verification fails it turns premium off, clears the
 * saved purchase and may roll back the category.
 */
package billing

import com.android.billingclient.api.Purchase

internal suspend fun BillingManager.verifyPurchasesCoroutine(purchases: List<Purchase>): Unit {
    val isVerified = networkClient.verifyPurchases(purchases)
    if (!isVerified) {
        prefs.setPremiumEnabled(false)
        prefs.saveActivePurchase(null)
        rollBackToAvailableCategoryIfNeeded(false)
    }
}
