/*
 * Attaches one throwable to another as suppressed, by calling Throwable.addSuppressed through
 * reflection, and supplies a Kotlin Random. The nested holder looks up the method once, on first
 * use. addSuppressed then invokes it, or does nothing if it was not found. Any failure is rethrown
 * unchanged through a generic cast, so checked exceptions need no throws clause.
 */
package app.util.suppress;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

public class SuppressionHelper {

  // Looks up Throwable.addSuppressed(Throwable) reflectively; null when it is unavailable.
  public static final class AddSuppressedHolder {

    /**
     * Null when Throwable has no public addSuppressed taking exactly one Throwable.
     */
    public static final Method addSuppressedMethod;

    static {
      Method[] throwableMethods = Throwable.class.getMethods();
      Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
      Method method = null;
      int length = throwableMethods.length;
      int i = 0;
      while (true) {
        if (i >= length) {
          break;
        }
        Method it = throwableMethods[i];
        // Matches on the name and a single Throwable parameter, and keeps the first such method.
        if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
          Class<?>[] parameterTypes = it.getParameterTypes();
          Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
          Class<?> clsOrNull = parameterTypes.length == 1 ? parameterTypes[0] : null;
          if (Intrinsics.areEqual(clsOrNull, Throwable.class)) {
            method = it;
            break;
          }
        }
        i++;
      }
      addSuppressedMethod = method;
      int length2 = throwableMethods.length;
      int i2 = 0;
      while (true) {
        if (i2 < length2) {
          Method it2 = throwableMethods[i2];
          if (Intrinsics.areEqual(it2.getName(), "getSuppressed")) {
            break;
          }
          i2++;
        } else {
          break;
        }
      }
    }
  }

  public Random createStrategy() {
    return new kotlin.random.FallbackThreadLocalRandom();
  }

  public void addSuppressed(Throwable cause, Throwable exception) {
    try {
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Method addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod;
      // Without the method the call does nothing.
      if (addSuppressedMethod != null) {
        addSuppressedMethod.invoke(cause, exception);
      }
    } catch (Throwable rethrow) {
      // Any failure, including a null argument or an exception from invoke, is rethrown as it is.
      throw rethrow(rethrow);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause. The declared
   * return type exists only so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
    throw (T) exception;
  }
}
