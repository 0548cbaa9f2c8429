package app.room.transaction

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

class TransactionBlock(
    val continuation: CancellableContinuation<ContinuationInterceptor>,
    val controlJob: Job
) {
    // Hands this thread's dispatcher to the waiting caller, then keeps the thread busy until the job ends.
    suspend operator fun invoke() {
        val interceptor = coroutineContext[ContinuationInterceptor]!!
        // Resume comes before join. Joining first would leave the caller suspended without a
        // dispatcher while this thread blocks.
        continuation.resume(interceptor)
        controlJob.join()
    }
}
