/*
 * Base for two-argument suspending lambdas that fixes their arity at 2 and takes the coroutine
 * context from the completion passed in.
 */
package ib;

import kotlin.jvm.internal.Reflection;

/**
 * Suspending lambda base with an arity of two.
 */
public abstract class TwoArgSuspendLambda extends ContextContinuation implements kotlin.jvm.internal.FunctionBase<Object> {
  public final int arity;

  public TwoArgSuspendLambda(kotlin.coroutines.Continuation completion) {
    super(completion);
    this.arity = 2;
  }

  @Override
  public final int getArity() {
    return arity;
  }

  @Override
  public final String toString() {
    String result;
    // Without a completion, Reflection renders the object as a lambda; with one, the superclass
    // renders it as a continuation.
    if (getCompletion() == null) {
      result = Reflection.renderLambdaToString(this);
    } else {
      result = super.toString();
    }
    return result;
  }
}
