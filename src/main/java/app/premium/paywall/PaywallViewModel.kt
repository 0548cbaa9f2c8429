package app.premium.paywall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import billing.BillingManager
import billing.sku.SkuEntity
import com.android.billingclient.api.SkuDetails
import app.motivation.ui.ObservableFlagLiveData

/** The premium offers, the purchase events and the plan the user picked on the paywalls. */
class PaywallViewModel : PaywallBaseViewModel() {
    val skuList: LiveData<List<SkuEntity>> = favoritesData
    val purchaseEvent: ObservableFlagLiveData<BillingManager.BillingEvent> = purchaseState

    /** true for the annual plan, false for the monthly one, null before the user picks. */
    val annualSelected = MutableLiveData<Boolean?>()

    val premiumSkus: List<SkuEntity>? get() = skuList.value

    fun isTrialEligible(): Boolean = userRepository.canUseFreeTrial()

    /** The picked plan's SkuDetails; the annual plan until the user picks the monthly one. */
    fun getSelectedSkuDetails(): SkuDetails? {
        val sku = if (annualSelected.value == false) "grow_premium_month" else "grow_premium_annual"
        return premiumSkus?.find { it.sku == sku }?.toSkuDetails()
    }
}
