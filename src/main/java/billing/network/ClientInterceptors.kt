package billing.network

import okhttp3.Interceptor
import okhttp3.Response

/** The verification client's interceptors; each passes the request on unchanged. */
class ClientInterceptors {
    val interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}

class ClientInterceptor(private val interceptors: ClientInterceptors) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
