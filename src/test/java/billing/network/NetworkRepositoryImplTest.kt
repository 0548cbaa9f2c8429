/*
 * Checks that NetworkRepositoryImpl.verifyPurchases sends the purchase to the server that
 * VerificationServerStub starts, and that it reports the purchase valid only after that server is
 * told to answer valid.
 */
package billing.network

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.VerificationServerStub

/** The purchase check against the verification server (the stand-in on this machine). */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryImplTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server, and stop
     * closes it afterwards.
     */
    private val server = VerificationServerStub.start()

    @After
    fun stop() = server.close()

    @Test
    fun aPurchaseIsValidOnlyWhileTheServerSaysSo() {
        val purchase = Purchase(
            """{"orderId":"GPA.1","productId":"grow_premium_month","purchaseToken":"token-1","purchaseTime":1}""", "")
        val verifier = NetworkRepositoryImpl(RuntimeEnvironment.getApplication())

        // No answerValid call has been made yet, so verifyPurchases must return false. runBlocking
        // waits on the test thread for the suspend call.
        assertFalse(runBlocking { verifier.verifyPurchases(listOf(purchase)) })
        // The request the verifier sent must carry the purchase's order id as a JSON field.
        assertTrue(server.lastRequest().contains("\"orderId\":\"GPA.1\""))

        server.answerValid(true)
        assertTrue(runBlocking { verifier.verifyPurchases(listOf(purchase)) })
    }
}
