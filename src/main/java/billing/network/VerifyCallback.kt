/*
 * Bridges an enqueued Retrofit verify call back into the coroutine waiting in verifyPurchases.
 * Every branch of both callbacks resumes the continuation once. It resumes with either a Success
 * holding the parsed body or a Failure whose NetworkError carries the request code given at
 * construction.
 */
package billing.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import billing.network.error.NetworkError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VerifyCallback(
  private val repository: NetworkRepositoryImpl,
  private val continuation: Continuation<VerificationResult<Any>>,
  private val code: Int
) : Callback<ResponseBody> {
  val resultType = PurchaseValidity::class.java

  override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
    val manager =
      repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The device counts as connected only if the active network has a Wi-Fi, cellular, Ethernet or
    // Bluetooth transport. No active network, or no capabilities for it, gives false.
    val isConnected = manager.activeNetwork?.let { network ->
      manager.getNetworkCapabilities(network)?.let { caps ->
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
      }
    } ?: false
    continuation.resume(
        when {
          !isConnected     -> VerificationResult.Failure(NetworkError.NoConnectionError(code))
          else             -> {
            // When a connection is present, the failure is treated as a server error.
            error.printStackTrace()
            VerificationResult.Failure(NetworkError.ServerError(code))
          }
        }
    )
  }

  override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    // Retrofit gives a null body for non-2xx responses, so those become server errors.
    when (val body = response.body()) {
      null -> continuation.resume(VerificationResult.Failure(NetworkError.ServerError(code)))
      else ->
        try {
          continuation.resume(
                  VerificationResult.Success(
                      repository.gson
                          .fromJson(body.string(), resultType)
                          .also {
                            // Results that carry a code get the code of this request
                            if (it is RequestCodeHolder) it.code = code
                          }
                  )
              )
        } catch (e: Exception) {
          // If reading the body or parsing the JSON fails, the result is also a server error.
          e.printStackTrace()
          continuation.resume(VerificationResult.Failure(NetworkError.ServerError(code)))
        }
    }
  }
}
