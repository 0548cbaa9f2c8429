package ib;

/**
 * Continuation base whose completion, if any, must run in the empty coroutine context.
 */
public abstract class g_2 extends a_2 {
  /**
   * @param completion The continuation to resume when this one completes, or null.
   * @throws IllegalArgumentException if {@code completion} has another context.
   */
  public g_2(gb.d_2<Object> completion) {
    super(completion);
    // Compared by identity: a null completion passes, any context object other than gb.h_2.q is
    // rejected.
    if (completion != null && completion.c() != gb.h_2.q) {
      throw new IllegalArgumentException(
          "Coroutines with restricted suspension must have EmptyCoroutineContext");
    }
  }

  @Override
  public final gb.f_2 c() {
    // Always gb.h_2.q, whatever the completion's context.
    return gb.h_2.q;
  }
}
