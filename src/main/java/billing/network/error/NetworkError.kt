package billing.network.error

/** Why a request got no usable answer; code is the request's code. */
sealed class NetworkError {
    class NoConnectionError(val code: Int) : NetworkError()
    class ServerError(val code: Int) : NetworkError()
}
