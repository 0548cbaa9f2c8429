/*
 * Resolves an OnBoardingIntroductionViewModel for Koin. The raw objects Koin passes are cast to
 * Scope and ParametersHolder, and creation is left entirely to ScopeResolver.resolveFactory with
 * that class.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.ui.delay.OnBoardingIntroductionViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new OnBoardingIntroductionViewModel once ScopeResolver has
 * null-checked scope and parameters.
 */
public final class OnBoardingIntroductionViewModelFactory extends Lambda implements Function2 {
    public OnBoardingIntroductionViewModelFactory() {
        // Arity 2 reported to Kotlin's Lambda, equal to the parameters of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<OnBoardingIntroductionViewModel> cls = OnBoardingIntroductionViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Scope and parameters are given first with the names reported on null and then as plain
        // values after the class; any non-ViewModel result makes the cast throw.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
