/*
 * Retrofit endpoint that posts a purchase verification request and returns the raw response body.
 */
package billing.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BrainService {
    @POST("brainapi/verifySubscription")
    fun verifySubscription(@Body body: VerifyPurchaseRequest): Call<ResponseBody>
}
