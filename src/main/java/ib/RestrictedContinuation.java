package ib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Continuation base whose completion, if any, must run in the empty coroutine context.
 */
public abstract class RestrictedContinuation extends BaseContinuationImpl {
  /**
   * @param completion The continuation to resume when this one completes, or null.
   * @throws IllegalArgumentException if {@code completion} has another context.
   */
  public RestrictedContinuation(Continuation<Object> completion) {
    super(completion);
    // Compared by identity: a null completion passes, any context object other than EmptyCoroutineContext is
    // rejected.
    if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
      throw new IllegalArgumentException(
          "Coroutines with restricted suspension must have EmptyCoroutineContext");
    }
  }

  @Override
  public final CoroutineContext getContext() {
    // Always EmptyCoroutineContext, whatever the completion's context.
    return EmptyCoroutineContext.INSTANCE;
  }
}
