package app.motivation.ui;

import ob.w_2;

import preferences.AppPrefs;

/**
 * Supplies the AppPrefs instance for PrefsLiveData.prefsLazy.
 */
public final class PrefsProvider extends ob.l_2 implements nb.a_2 {
    public final bd.a_2 component;

    @Override
    public final Object invoke() {
        bd.a_2 component = this.component;
        // Resolves AppPrefs from the component's own scope, or from the root scope
        return (component instanceof bd.b_2 ? ((bd.b_2) component).a() : component.d().a.d)
                .a(w_2.a(AppPrefs.class), null, null);
    }

    public PrefsProvider(bd.a_2 component) {
        super(0);
        this.component = component;
    }
}
