package app.di;

import app.premium.paywall.PaywallViewModel;
import app.params.DefinitionParameters;
import scope.Scope;
import functions.Function2;
import ob.Lambda;

/**
 * Factory lambda that, whatever its name says, builds PaywallViewModel through ScopeResolver, one
 * per request.
 */
public final class HistoryViewModelFactory extends Lambda implements Function2 {
    public HistoryViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Class<PaywallViewModel> clazz = PaywallViewModel.class;
        Scope $this$factory = (Scope) scopeObj;
        DefinitionParameters it = (DefinitionParameters) definitionParametersObj;
        return ScopeResolver.resolveFactory($this$factory, "$this$factory", it, "it", clazz, $this$factory, it);
    }
}
