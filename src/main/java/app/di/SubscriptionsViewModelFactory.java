/*
 * Koin factory definition that creates a new SubscriptionViewModel per request, delegating to
 * ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import subscriptions.SubscriptionViewModel;

public final class SubscriptionsViewModelFactory extends Lambda implements Function2 {
    public SubscriptionsViewModelFactory() {
        super(2);
    }

    /**
     * Both arguments are cast and null-checked, then Koin fills SubscriptionViewModel's
     * constructor from the scope. A dependency with no definition makes that construction fail.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<SubscriptionViewModel> cls = SubscriptionViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
