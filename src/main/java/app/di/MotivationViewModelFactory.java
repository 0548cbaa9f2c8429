/*
 * Factory lambda for MotivationsViewModel. Each invocation casts Koin's scope and parameters and
 * hands them, with their receiver names and the class, to ScopeResolver.resolveFactory.
 */
package app.di;

import com.kk.grow.motivation.ui.motivations.MotivationsViewModel;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MotivationViewModelFactory extends Lambda implements Function2 {
    public MotivationViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Class<MotivationsViewModel> clazz = MotivationsViewModel.class;
        Scope scope = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        // The class literal tells resolveFactory which type to produce; the result is returned
        // uncast, unlike in CategoryViewModelFactory.
        return ScopeResolver.resolveFactory(scope, "$this$factory", parameters, "it", clazz, scope, parameters);
    }
}
