/*
 * Lazily resolves AppPrefs from Koin on behalf of a component. LanguageAdapter wraps it in a
 * synchronized lazy, so the lookup runs only once, on first access.
 */
package app.ui.language;

import app.di2.KoinComponent;
import app.di2.KoinScopeComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import preferences.AppPrefs;

public final class AppPrefsProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    public AppPrefsProvider(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        // Scoped components resolve from their own scope, others from the root scope
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null);
    }
}
