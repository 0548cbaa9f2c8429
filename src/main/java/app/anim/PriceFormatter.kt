package app.anim

import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.time.Period
import java.util.Currency

/** Price and trial texts of the premium offers. */
object PriceFormatter {

    /** The average monthly price of a yearly SKU, in the SKU's currency. */
    fun formatPrice(sku: SkuDetails): String {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(sku.priceCurrencyCode)
        return format.format(sku.priceAmountMicros / 12 / 1_000_000.0)
    }

    /** The SKU's free trial (an ISO-8601 period such as P1W) for a user who may use one; otherwise none. */
    fun getTrialOffer(sku: SkuDetails, isTrialEligible: Boolean): SubscriptionTrial {
        if (!isTrialEligible || sku.freeTrialPeriod.isEmpty()) return SubscriptionTrial.NoTrial
        val period = Period.parse(sku.freeTrialPeriod)
        return when (val days = period.years * 365 + period.months * 30 + period.days) {
            7 -> SubscriptionTrial.OneWeek
            3 -> SubscriptionTrial.ThreeDays
            else -> SubscriptionTrial.CustomDuration(days)
        }
    }
}
