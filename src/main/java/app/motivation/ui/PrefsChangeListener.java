/*
 * Watches SharedPreferences changes for the owning PrefsLiveData, which registers it in onActive
 * and removes it in onInactive. When the changed key equals the key of any watched PreferenceKey,
 * the owner's value is recomputed and posted.
 */
package app.motivation.ui;

import android.content.SharedPreferences;

import java.util.Objects;

import preferences.AppPrefs;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppPrefs.PreferenceKey[] keys;
    public final PrefsLiveData owner;

    public PrefsChangeListener(AppPrefs.PreferenceKey[] keys, PrefsLiveData owner) {
        this.keys = keys;
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppPrefs.PreferenceKey[] keys = this.keys;
        PrefsLiveData owner = this.owner;
        boolean watched = false;
        // Stops at the first match; a change to an unwatched key posts nothing and skips the
        // recomputation.
        for (AppPrefs.PreferenceKey preferenceKey : keys) {
            if (Objects.equals(preferenceKey.getKey(), key)) {
                watched = true;
                break;
            }
        }
        if (watched) {
            owner.postValue(owner.computeValue());
        }
    }
}
