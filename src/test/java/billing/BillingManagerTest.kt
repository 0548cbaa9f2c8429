/*
 * Wires a real BillingManager by hand over in-memory Room databases. It also builds a
 * RawDataManager, a DisplayDataManager with an AlarmScheduler, and NetworkRepositoryImpl, and
 * starts a verification server per test instance. The tests call the manager's Play Billing
 * listener methods directly, passing an OK BillingResult and purchases or SKU details built from
 * JSON. They read the outcome from AppPreferences and the SKU dao, and poll the main looper
 * wherever the result arrives later.
 */
package billing

import android.content.Context
import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import androidx.room.RoomDatabase
import app.displaydata.DisplayDataManager
import app.notify.AlarmScheduler
import app.rawdata.RawDataManager
import billing.network.NetworkRepositoryImpl
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.kk.grow.motivation.billing.db.SkuDatabase
import com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryDatabase
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoriesDatabase
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase
import decryption.Decryptor
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import motivation.theme.MotivationBackgroundTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import stubs.VerificationServerStub

/**
 * Billing as the app starts it: Play Billing's client (no Play Store here, so it answers unpaid), the
 * SKU store, the preferences and the verification server (the stand-in on this machine). Offers and
 * purchases come through the app's own listeners, as Play Billing hands them over.
 */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The server is started with each test instance and closed first in close, before the
     * databases.
     */
    private val server = VerificationServerStub.start()
    /**
     * Every database made through db is recorded here, so close can shut them all.
     */
    private val databases = mutableListOf<RoomDatabase>()
    private val prefs = AppPreferences(context, context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val skus = db(SkuDatabase::class.java).skuDao()
    /**
     * One OK result is shared by every listener call, so each test follows the manager's success
     * response path.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * In-memory databases that allow main-thread queries, because the tests call the daos directly
     * on the test thread.
     */
    private fun <T : RoomDatabase> db(type: Class<T>): T =
        Room.inMemoryDatabaseBuilder(context, type).allowMainThreadQueries().build().also { databases += it }

    /**
     * The RawDataManager starts its own load when built. Its job is what close joins before
     * shutting the databases.
     */
    private val rawData = RawDataManager(Decryptor(context), prefs, db(RawMotivationsDatabase::class.java).motivationDao(),
        db(RawCategoriesDatabase::class.java).categoryDao())

    private val manager = BillingManager(
        context, prefs, skus,
        DisplayDataManager(
            context, prefs, rawData,
            db(SelectedCategoryMotivationIndexDatabase::class.java).selectedCategoryMotivationIndexDao(),
            db(CustomCategoryDatabase::class.java).customCategoryDao(),
            db(FavoriteMotivationsDatabase::class.java).favoriteMotivationsDao(),
            db(MyMotivationsDatabase::class.java).myMotivationsDao(),
            AlarmScheduler(context, prefs)),
        NetworkRepositoryImpl(context))

    @After
    fun close() {
        server.close()
        // The start-up load may still be opening its databases: Room deadlocks on a close meanwhile.
        runBlocking { rawData.coroutineContext.job.children.toList().joinAll() }
        databases.forEach { it.close() }
    }

    /**
     * The order id also forms the token t-orderId, so every purchase built here carries a distinct
     * token. The JSON sets it as acknowledged, with the given purchase time.
     */
    private fun purchase(orderId: String, sku: String, time: Long) = Purchase(
        """{"orderId":"$orderId","productId":"$sku","purchaseToken":"t-$orderId","purchaseTime":$time,"purchaseState":0,"acknowledged":true}""",
        "")

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10 000 ms, idling the main looper between checks so posted callbacks
        // run. The final assert fails if the condition still does not hold when time runs out.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun startsUnpaidWithoutPlayStoreAndStoresTheOffersPlayHandsOver() {
        assertFalse(prefs.isPremiumEnabled)
        assertNull(skus.findBySku("grow_premium_annual"))

        val offer = """{"productId":"grow_premium_annual","type":"subs","price":"${'$'}23.99","price_amount_micros":23990000,"price_currency_code":"USD"}"""
        // The offer is stored asynchronously after the listener call, so the test polls for the
        // row instead of reading it right away.
        manager.onSkuDetailsResponse(ok, mutableListOf(SkuDetails(offer)))
        waitFor { skus.findBySku("grow_premium_annual") != null }
        // The stored row converts back to SkuDetails with the price text unchanged.
        assertEquals("$23.99", skus.findBySku("grow_premium_annual").toSkuDetails().price)
    }

    @Test
    fun aCurrentPurchaseMakesPremiumUntilTheServerCallsItNotValid() {
        // A purchase timed now counts as current, so premium is on as soon as the call returns;
        // the next assert checks this without waiting.
        manager.onPurchasesUpdated(ok, mutableListOf(purchase("GPA.1", "grow_premium_month", System.currentTimeMillis())))

        assertTrue(prefs.isPremiumEnabled)
        assertEquals("GPA.1", prefs.currentActivePurchase.orderId)
        // Verification then reaches the server, which rejects the purchase here, and premium and
        // the active purchase are cleared together.
        waitFor { !prefs.isPremiumEnabled && prefs.currentActivePurchase == null }
        // The request the server received contained the order id, showing the check was made for
        // this purchase.
        assertTrue(server.lastRequest().contains("GPA.1"))
        assertNull(prefs.currentActivePurchase)
    }

    @Test
    fun expiredOrNonPlayPurchasesLeaveTheUserUnpaidAndRollBackAPremiumBackground() {
        // A background with id 7 is set first; afterwards, id 36 with lockByDefault false is
        // expected in its place.
        prefs.motivationBackgroundTheme = MotivationBackgroundTheme(7, 1, Color.RED, false, true, Color.BLACK)
        // 62 days in milliseconds: 62 × 24 × 60 × 60 × 1000 = 5 356 800 000, longer than a monthly
        // plan runs.
        val twoMonthsAgo = System.currentTimeMillis() - 62L * 24 * 60 * 60 * 1000

        // One purchase has a promo- order id rather than a GPA. one, and the other is a monthly
        // plan bought 62 days ago; neither turns premium on.
        manager.onQueryPurchasesResponse(ok, mutableListOf(
            purchase("promo-1", "grow_premium_annual", System.currentTimeMillis()),
            purchase("GPA.2", "grow_premium_month", twoMonthsAgo)))

        // Both results are checked right after the call, with no polling.
        assertFalse(prefs.isPremiumEnabled)
        assertEquals(36, prefs.motivationBackgroundTheme.id)
        assertFalse(prefs.motivationBackgroundTheme.lockByDefault)
    }
}
