/*
 * Function0 that PrefsLiveData wraps in a lazy to fetch AppPrefs from Koin. A component that is
 * also a KoinScopeComponent supplies its own scope; any other component uses the Koin root scope.
 * The lookup passes no qualifier and no parameters.
 */
package app.motivation.ui;

import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import preferences.AppPrefs;

public final class PrefsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final KoinComponent component;

    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        // Resolves AppPrefs from the component's own scope, or from the root scope
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null);
    }

    public PrefsProvider(KoinComponent component) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.component = component;
    }
}
