/*
 * Hands Koin's scope and parameters, after casting, to ScopeResolver.resolveFactory with
 * PaywallViewModel.class and returns the resolver's result unchanged.
 */
package app.di;

import app.premium.paywall.PaywallViewModel;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory lambda that builds PaywallViewModel through ScopeResolver, one
 * per request.
 */
public final class PaywallViewModelFactory extends Lambda implements Function2 {
    public PaywallViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Class<PaywallViewModel> clazz = PaywallViewModel.class;
        Scope $this$factory = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        // The result stays a plain Object with no cast here; a type mismatch shows up only at the
        // caller.
        return ScopeResolver.resolveFactory($this$factory, "$this$factory", it, "it", clazz, $this$factory, it);
    }
}
