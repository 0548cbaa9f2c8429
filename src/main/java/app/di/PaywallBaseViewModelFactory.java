/*
 * Casts Koin's scope and parameters and forwards them with PaywallBaseViewModel.class to
 * ScopeResolver.resolveFactory, returning whatever the resolver gives.
 */
package app.di;

import app.premium.paywall.PaywallBaseViewModel;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory lambda that builds PaywallBaseViewModel through ScopeResolver,
 * one per request. It is registered under that class.
 */
public final class PaywallBaseViewModelFactory extends Lambda implements Function2 {
    public PaywallBaseViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Class<PaywallBaseViewModel> clazz = PaywallBaseViewModel.class;
        Scope $this$factory = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        // No ViewModel cast is made, so a wrong result type surfaces only where the caller casts
        // it.
        return ScopeResolver.resolveFactory($this$factory, "$this$factory", it, "it", clazz, $this$factory, it);
    }
}
