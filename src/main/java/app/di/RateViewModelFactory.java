/*
 * Koin factory definition that returns a new RateViewModel per request, with
 * ScopeResolver.resolveFactory doing the null checks and the construction.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.rate.RateViewModel;

public final class RateViewModelFactory extends Lambda implements Function2 {
    public RateViewModelFactory() {
        super(2);
    }

    /**
     * A caller passing anything other than a Scope and ParametersHolder fails at the casts below,
     * before any instance is built.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<RateViewModel> cls = RateViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
