package app.motivation.ui;

import preferences.AppPrefs;

/**
 * The premium flag of AppPrefs, refreshed whenever it is stored again.
 */
public final class PremiumStatusLiveData extends PrefsLiveData<Boolean> {
    public PremiumStatusLiveData() {
        super(AppPrefs.PreferenceKey.IsPremiumEnabled);
    }

    @Override
    public final Boolean computeValue() {
        return getPrefs().isPremiumEnabled();
    }
}
