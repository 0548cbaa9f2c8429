/*
 * Kotlin one-argument function whose invoke ignores its argument and returns Unit;
 * PermissionRequester uses the shared INSTANCE as its callback until request replaces it.
 */
package app.motivation.ui;

public final class NoOpPermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpPermissionCallback INSTANCE = new NoOpPermissionCallback();

    public NoOpPermissionCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
