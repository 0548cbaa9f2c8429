package ib;

import kotlin.jvm.internal.Reflection;

/**
 * Suspending lambda base with an arity of two.
 */
public abstract class h_2 extends c_2 implements kotlin.jvm.internal.FunctionBase<Object> {
  public final int t;

  public h_2(kotlin.coroutines.Continuation completion) {
    super(completion);
    // Fixed at 2 for every subclass; getArity only returns it.
    this.t = 2;
  }

  @Override
  public final int getArity() {
    return t;
  }

  @Override
  public final String toString() {
    String result;
    if (getCompletion() == null) {
      result = Reflection.renderLambdaToString(this);
    } else {
      result = super.toString();
    }
    return result;
  }
}
