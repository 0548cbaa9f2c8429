/*
 * Supplies the AppPrefs instance from Koin for a lazy value: invoke resolves it from the
 * component's own scope when the component is scoped, otherwise from the root scope of its Koin
 * instance, with no qualifier or parameters.
 */
package app.notify;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import preferences.AppPrefs;

public final class PrefsSupplier extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final org.koin.core.component.KoinComponent koinComponent;

    @Override
    public final Object invoke() {
        return (koinComponent instanceof org.koin.core.component.KoinScopeComponent
                ? ((org.koin.core.component.KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()
        ).get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null
        );
    }

    public PrefsSupplier(org.koin.core.component.KoinComponent koinComponent) {

        super(0);

        this.koinComponent = koinComponent;
    }
}
