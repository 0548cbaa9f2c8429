/*
 * Runs TransactionBlock inside runBlocking on whichever thread executes this Runnable.
 */
package app.room.transaction

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class TransactionThread(
    val continuation: CancellableContinuation<ContinuationInterceptor>,
    val controlJob: Job
) : Runnable {
    override fun run() {
        // runBlocking holds this thread until controlJob ends, keeping the handed-out dispatcher
        // on it.
        runBlocking {
            TransactionBlock(continuation, controlJob).invoke()
        }
    }
}
