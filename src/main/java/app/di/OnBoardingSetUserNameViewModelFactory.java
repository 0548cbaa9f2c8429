/*
 * Casts Koin's raw arguments and delegates creation of an OnBoardingSetUserNameViewModel to
 * ScopeResolver.resolveFactory, so this lambda holds no construction logic of its own and every
 * call simply forwards.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import onboarding2.OnBoardingSetUserNameViewModel;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new OnBoardingSetUserNameViewModel once ScopeResolver has
 * null-checked scope and parameters.
 */
public final class OnBoardingSetUserNameViewModelFactory extends Lambda implements Function2 {
    public OnBoardingSetUserNameViewModelFactory() {
        // Lambda needs the arity, here two, to match invoke's arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<OnBoardingSetUserNameViewModel> cls = OnBoardingSetUserNameViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Scope and parameters are each followed by the name used if they are null, and are
        // repeated after the class; the ViewModel cast fails on any other result type.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
