package app.notify;

import ob.l_2;
import ob.w_2;

import preferences.AppPrefs;

public final class PrefsSupplier extends l_2 implements nb.a_2 {

    public final bd.a_2 instance;

    @Override
    public final Object invoke() {
        // Looks up AppPrefs by its class on every call, with no qualifier and no parameters.
        return (instance instanceof bd.b_2
                ? ((bd.b_2) instance).a() : instance.d().a.d
        ).a(w_2.a(AppPrefs.class), null, null
        );
    }

    public PrefsSupplier(bd.a_2 koinComponent) {

        super(0);

        this.instance = koinComponent;
    }
}
