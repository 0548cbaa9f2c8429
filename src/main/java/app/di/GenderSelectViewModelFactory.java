/*
 * Maps Koin's generic two-object call to GenderSelectViewModel. After casting both objects to
 * their Koin types it defers all construction to ScopeResolver.resolveFactory with the target
 * class.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import ui.onboarding.select_gender.GenderSelectViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new GenderSelectViewModel once ScopeResolver has
 * null-checked scope and parameters.
 */
public final class GenderSelectViewModelFactory extends Lambda implements Function2 {
    public GenderSelectViewModelFactory() {
        // Two is the arity that Kotlin's Lambda reports for this Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<GenderSelectViewModel> cls = GenderSelectViewModel.class;
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        // Scope and parameters appear once with their check names and once more after the class; a
        // result that is not a ViewModel breaks the cast.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
