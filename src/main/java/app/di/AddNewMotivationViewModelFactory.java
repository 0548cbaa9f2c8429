/*
 * Adapts Koin's untyped two-argument lambda call for AddNewMotivationViewModel. invoke casts the
 * raw objects to Scope and ParametersHolder and forwards them with the target class to
 * ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.motivation.addnew.AddNewMotivationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new AddNewMotivationViewModel after ScopeResolver null-checks both
 * arguments.
 */
public final class AddNewMotivationViewModelFactory extends Lambda implements Function2 {
    public AddNewMotivationViewModelFactory() {
        // Declares arity 2 to Kotlin's Lambda base, matching the two-argument invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<AddNewMotivationViewModel> cls = AddNewMotivationViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Scope and parameters go in twice, first each followed by its receiver or parameter name,
        // then again after the class; a non-ViewModel result fails the cast with
        // ClassCastException.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
