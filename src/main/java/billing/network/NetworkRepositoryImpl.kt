/*
 * Checks Play Billing purchases with a remote service through a Retrofit client built when the
 * instance is created. verifyPurchases sends one request per purchase, suspends until
 * VerifyCallback resumes it with a VerificationResult, and reduces all results to one Boolean.
 */
package billing.network

import android.content.Context
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkRepositoryImpl(val context: Context) : PurchaseVerifier {
  private val brainService: BrainService = getRetrofit().create(BrainService::class.java)
  val gson: Gson = Gson()

  /**
   * The client waits up to 40 seconds each to connect, write and read, and does not follow
   * redirects.
   */
  private fun getRetrofit(): Retrofit {
    val interceptors = ClientInterceptors()
    return Retrofit.Builder()
        .baseUrl(System.getProperty("brain.base.url") ?: "http://brain.example:8080/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(interceptors.interceptor)
                .addInterceptor(ClientInterceptor(interceptors))
                .hostnameVerifier(HostVerifier)
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
        )
        .build()
  }

  override suspend fun verifyPurchases(list: List<Purchase>): Boolean =
    list.map { purchase ->
      val productId = purchase.skus.firstOrNull() ?: ""
      val purchaseToken = purchase.purchaseToken
      val orderId = purchase.orderId
      val packageName = context.packageName

      purchase to
          suspendCoroutine<VerificationResult<Any>> {
            brainService
                .verifySubscription(
                    VerifyPurchaseRequest(orderId, packageName, productId, purchaseToken, 216)
                )
                .enqueue(VerifyCallback(this, it, 1))
          }
    }
        // Valid unless the server reported a purchase as not valid
        .none {
          // Failures count as valid. For example, results Failure and Success(valid) give true,
          // and an empty list also gives true.
          it.second.let { result ->
            result is VerificationResult.Success && !(result.data as PurchaseValidity).validPurchase
          }
        }
}
