package ib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Continuation base that keeps a coroutine context and hands its intercepted continuation back to
 * the context's interceptor when released.
 */
public abstract class ContextContinuation extends BaseContinuationImpl {
  public final CoroutineContext context;
  /**
   * transient keeps intercepted out of Java serialization.
   */
  public transient Continuation<Object> intercepted;

  /**
   * @param completion The continuation to resume when this one completes, or null.
   * @param context The coroutine context of this continuation, or null.
   */
  public ContextContinuation(Continuation<Object> completion, CoroutineContext context) {
    super(completion);
    this.context = context;
  }

  /**
   * Takes the coroutine context from {@code completion}, or null if there is none.
   *
   * @param completion The continuation to resume when this one completes, or null.
   */
  public ContextContinuation(Continuation<Object> completion) {
    super(completion);
    // context stays null when there is no completion.
    CoroutineContext context = completion != null ? completion.getContext() : null;
    this.context = context;
  }

  @Override
  public final CoroutineContext getContext() {
    CoroutineContext context = this.context;
    Intrinsics.checkNotNull(context);
    return context;
  }

  @Override
  public final void releaseIntercepted() {
    Continuation<Object> intercepted = this.intercepted;
    // The interceptor is only called when intercepted holds a continuation other than this one.
    if (intercepted != null && intercepted != this) {
      CoroutineContext context = this.context;
      Intrinsics.checkNotNull(context);
      /*
      int ignored = gb.e_2.e;
      */
      CoroutineContext.Element interceptor = context.get(ContinuationInterceptor.Key);
      Intrinsics.checkNotNull(interceptor);
      ((ContinuationInterceptor) interceptor).releaseInterceptedContinuation(intercepted);
    }
    // intercepted is overwritten with CompletedContinuation.INSTANCE whether or not the interceptor was called.
    this.intercepted = CompletedContinuation.INSTANCE;
  }
}
