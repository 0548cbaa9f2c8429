package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * `in T` lets a Continuation<Any> be used where a Continuation<String> is expected.
 */
public interface Continuation<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine passing a successful
     * or failed [result] as the return value of the last suspension point.
     */
    public fun resumeWith(result: Result<T>)
}
