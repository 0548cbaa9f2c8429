package app.motivation.ui;

/**
 * Placeholder callback before any request; it ignores the result.
 */
public final class NoOpPermissionCallback extends ob.l_2 implements nb.l_2 {
    public static final NoOpPermissionCallback INSTANCE = new NoOpPermissionCallback();

    public NoOpPermissionCallback() {
        super(1);
    }

    @Override
    public final Object v(Object result) {
        return cb.p_2.a;
    }
}
