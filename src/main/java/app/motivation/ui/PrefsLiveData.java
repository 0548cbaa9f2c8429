package app.motivation.ui;

import androidx.lifecycle.w_2;

import preferences.AppPrefs;

/**
 * Derives its value from AppPrefs and refreshes it when any given key changes.
 */
public abstract class PrefsLiveData<T> extends w_2<T> implements bd.a_2 {
    public final cb.e_2 prefsLazy = cb.f_2.a(1, new PrefsProvider(this));
    public final PrefsChangeListener listener;

    public PrefsLiveData(AppPrefs.PreferenceKey... keys) {
        super();
        this.listener = new PrefsChangeListener(keys, this);
    }

    @Override
    public final ad.b_2 d() {
        return bd.a_2.a_3.a(this);
    }

    public abstract T computeValue();

    @Override
    public final void j() {
        // Posts a fresh value before listening, so observers never wait for a change.
        l(this.computeValue());
        this.getPrefs().registerChangeListener(this.listener);
    }

    @Override
    public final void k() {
        // Removes the same listener instance that j registered.
        this.getPrefs().unregisterChangeListener(this.listener);
    }

    public final AppPrefs getPrefs() {
        return (AppPrefs) this.prefsLazy.getValue();
    }
}
