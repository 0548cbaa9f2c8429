/*
 * Factory lambda for CategoryViewModel: it casts Koin's scope and parameters and delegates
 * construction to ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import categories.CategoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new CategoryViewModel after ScopeResolver null-checks both
 * arguments.
 */
public final class CategoryViewModelFactory extends Lambda implements Function2 {
    public CategoryViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<CategoryViewModel> cls = CategoryViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Each value is passed beside the label naming it, then again as trailing arguments; the
        // ViewModel cast throws ClassCastException if the result is not a ViewModel.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
