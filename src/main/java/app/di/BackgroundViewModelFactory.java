/*
 * Koin factory definition that creates a new BackgroundViewModel each time it is resolved, with
 * ScopeResolver.resolveFactory doing the checks and the construction.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.background.BackgroundViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BackgroundViewModelFactory extends Lambda implements Function2 {
    public BackgroundViewModelFactory() {
        super(2);
    }

    /**
     * The labels "$this$factory" and "it" only name the arguments in the null-check error message.
     * The instance itself comes from Koin's reflective builder.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<BackgroundViewModel> cls = BackgroundViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
