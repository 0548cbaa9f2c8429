/*
 * Koin factory glue for OnBoardingStep5ViewModel: invoke casts scope and parameters from Object
 * and lets ScopeResolver.resolveFactory build the instance for that class.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import ui.animation.OnBoardingStep5ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new OnBoardingStep5ViewModel once ScopeResolver has
 * null-checked scope and parameters.
 */
public final class OnBoardingStep5ViewModelFactory extends Lambda implements Function2 {
    public OnBoardingStep5ViewModelFactory() {
        // Two is the argument count declared to the Lambda base.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<OnBoardingStep5ViewModel> cls = OnBoardingStep5ViewModel.class;
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        // Names go with the first copy of each argument, values with the second after the class; a
        // result that is not a ViewModel throws on the cast.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
