package retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Suspends and resumes with [exception] from a task dispatched on [Dispatchers.Default],
 * so the exception is thrown only after the current call has returned.
 */
internal suspend fun suspendAndThrow(exception: Exception) {
  // Resumption is always dispatched, so this call returns COROUTINE_SUSPENDED before the exception
  // arrives.
  suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
      // intercepted() resumes on the caller's own dispatcher.
      continuation.intercepted().resumeWithException(exception)
    })
    COROUTINE_SUSPENDED
  }
}
