package ib;

import ob.j_2;

/**
 * Continuation base that keeps a coroutine context and hands its intercepted continuation back to
 * the context's interceptor when released.
 */
public abstract class c_2 extends a_2 {
  public final gb.f_2 r;
  /**
   * transient keeps s out of Java serialization.
   */
  public transient gb.d_2<Object> s;

  /**
   * @param completion The continuation to resume when this one completes, or null.
   * @param context The coroutine context of this continuation, or null.
   */
  public c_2(gb.d_2<Object> completion, gb.f_2 context) {
    super(completion);
    this.r = context;
  }

  /**
   * Takes the coroutine context from {@code completion}, or null if there is none.
   *
   * @param completion The continuation to resume when this one completes, or null.
   */
  public c_2(gb.d_2<Object> completion) {
    super(completion);
    // r stays null when there is no completion.
    gb.f_2 context = completion != null ? completion.c() : null;
    this.r = context;
  }

  @Override
  public final gb.f_2 c() {
    gb.f_2 context = this.r;
    j_2.c(context);
    return context;
  }

  @Override
  public final void f() {
    gb.d_2<Object> intercepted = this.s;
    // The interceptor is only called when s holds a continuation other than this one.
    if (intercepted != null && intercepted != this) {
      gb.f_2 context = this.r;
      j_2.c(context);
      int ignored = gb.e_2.e;
      gb.f_2.a_2 interceptor = context.get(gb.e_2.a_2.q);
      j_2.c(interceptor);
      ((gb.e_2) interceptor).b(intercepted);
    }
    // s is overwritten with b_2.q whether or not the interceptor was called.
    this.s = b_2.q;
  }
}
