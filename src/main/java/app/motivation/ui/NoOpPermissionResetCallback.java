package app.motivation.ui;

/**
 * Installed after each result; it drops any later delivery.
 */
public final class NoOpPermissionResetCallback extends ob.l_2 implements nb.l_2 {
    public static final NoOpPermissionResetCallback INSTANCE = new NoOpPermissionResetCallback();

    public NoOpPermissionResetCallback() {
        super(1);
    }

    @Override
    public final Object v(Object result) {
        return cb.p_2.a;
    }
}
