/*
 * Kotlin one-argument function that does nothing and returns Unit;
 * PermissionRequester.onPermissionsResult puts this INSTANCE back as the callback after each
 * result, so a later result goes nowhere.
 */
package app.motivation.ui;

public final class NoOpPermissionResetCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpPermissionResetCallback INSTANCE = new NoOpPermissionResetCallback();

    public NoOpPermissionResetCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
