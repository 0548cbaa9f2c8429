package ib;

import ob.w_2;

/**
 * Suspending lambda base with an arity of two.
 */
public abstract class h_2 extends c_2 implements ob.f_2<Object> {
  public final int t;

  public h_2(gb.d_2 completion) {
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
    if (q == null) {
      result = w_2.a.f(this);
    } else {
      result = super.toString();
    }
    return result;
  }
}
