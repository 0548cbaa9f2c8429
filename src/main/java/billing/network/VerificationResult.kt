/*
 * Success carries the answer's data; Failure carries a NetworkError and, typed Nothing, fits any
 * result type.
 */
package billing.network

import billing.network.error.NetworkError

/** Outcome of one verification request. */
sealed class VerificationResult<out T> {
    class Success<out T>(val data: T) : VerificationResult<T>()
    class Failure(val error: NetworkError) : VerificationResult<Nothing>()
}
