/*
 * Produces a PersonalInformationViewModel for Koin by casting the untyped scope and parameters and
 * delegating to ScopeResolver.resolveFactory with that class; nothing else is resolved or stored
 * here.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import search.PersonalInformationViewModel;

/**
 * Koin factory lambda: each request builds a new PersonalInformationViewModel after ScopeResolver null-checks
 * both arguments.
 */
public final class PersonalInformationViewModelFactory extends Lambda implements Function2 {
    public PersonalInformationViewModelFactory() {
        // The Lambda base records arity 2 for this two-argument invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<PersonalInformationViewModel> cls = PersonalInformationViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Both arguments come first with their check names and again after the class as values; a
        // non-ViewModel result fails with ClassCastException.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
