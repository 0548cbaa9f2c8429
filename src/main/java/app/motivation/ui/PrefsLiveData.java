/*
 * Base LiveData whose value a subclass computes from app preferences. While it has active
 * observers it posts a freshly computed value and listens, through PrefsChangeListener, for
 * changes to the keys given at construction; when observers are gone it stops listening.
 */
package app.motivation.ui;

import androidx.lifecycle.MutableLiveData;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import preferences.AppPrefs;

public abstract class PrefsLiveData<T> extends MutableLiveData<T> implements KoinComponent {
    /**
     * Synchronized lazy, so AppPrefs is looked up through PrefsProvider on the first getPrefs call
     * and the same instance is reused afterwards.
     */
    public final kotlin.Lazy prefsLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new PrefsProvider(this));
    public final PrefsChangeListener listener;

    public PrefsLiveData(AppPrefs.PreferenceKey... keys) {
        super();
        this.listener = new PrefsChangeListener(keys, this);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public abstract T computeValue();

    @Override
    public final void onActive() {
        // Posting before registering gives a new observer a current value even if no watched key
        // changes later.
        postValue(this.computeValue());
        this.getPrefs().registerPreferenceListener(this.listener);
    }

    @Override
    public final void onInactive() {
        // Removes the same listener instance that onActive registered.
        this.getPrefs().unregisterPreferenceListener(this.listener);
    }

    public final AppPrefs getPrefs() {
        return (AppPrefs) this.prefsLazy.getValue();
    }
}
