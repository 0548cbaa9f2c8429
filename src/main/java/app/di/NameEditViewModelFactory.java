/*
 * Glue between Koin and NameEditViewModel: invoke converts its untyped arguments to Scope and
 * ParametersHolder, then asks ScopeResolver.resolveFactory for an instance of that class.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.inset.NameEditViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new NameEditViewModel after ScopeResolver null-checks both
 * arguments.
 */
public final class NameEditViewModelFactory extends Lambda implements Function2 {
    public NameEditViewModelFactory() {
        // Declares two arguments to the Lambda base, as Function2 expects.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<NameEditViewModel> cls = NameEditViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Each argument is paired with its check name, then passed again after the class; a wrong
        // result type fails the ViewModel cast.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
