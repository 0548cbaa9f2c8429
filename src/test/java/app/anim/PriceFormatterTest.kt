/*
 * Builds SKU details from JSON with a chosen free-trial period and checks which trial kind and
 * monthly price text the formatter derives from them.
 */
package app.anim

import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trial kind and price texts the premium screens choose from a stored SKU. */
@RunWith(RobolectricTestRunner::class)
class PriceFormatterTest {
    /**
     * Only the trial period varies; the price stays 23.99 USD, or 23,990,000 micros.
     */
    private fun annual(trial: String) = SkuDetails(
        """{"productId":"grow_premium_annual","type":"subs","price":"$23.99","price_amount_micros":23990000,""" +
            """"price_currency_code":"USD","freeTrialPeriod":"$trial"}""")

    @Test
    fun trialKindFollowsThePeriodAndTheUsersEligibility() {
        assertEquals(SubscriptionTrial.OneWeek, PriceFormatter.getTrialOffer(annual("P1W"), true))
        assertEquals(SubscriptionTrial.ThreeDays, PriceFormatter.getTrialOffer(annual("P3D"), true))
        // A period with no named kind comes back as its length in days: two weeks gives 14.
        assertEquals(SubscriptionTrial.CustomDuration(14), PriceFormatter.getTrialOffer(annual("P2W"), true))
        assertEquals(SubscriptionTrial.NoTrial, PriceFormatter.getTrialOffer(annual(""), true))
        // An ineligible user gets no trial even when the SKU offers one.
        assertEquals(SubscriptionTrial.NoTrial, PriceFormatter.getTrialOffer(annual("P1W"), false))
    }

    @Test
    fun averageMonthlyPriceIsTheYearlyPriceOverTwelveMonths() {
        // 23,990,000 micros over 12 is 1,999,166 micros, about 1.999 dollars, shown rounded as
        // $2.00.
        assertEquals("$2.00", PriceFormatter.formatPrice(annual("")))
    }
}
