/*
 * Bridges Koin's untyped call to CategoryListViewModel. The two raw arguments are cast to Scope
 * and ParametersHolder and passed with the class to ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.category.ui2.CategoryListViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new CategoryListViewModel after ScopeResolver null-checks both
 * arguments.
 */
public final class CategoryListViewModelFactory extends Lambda implements Function2 {
    public CategoryListViewModelFactory() {
        // Arity 2 tells Kotlin's Lambda base how many arguments invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<CategoryListViewModel> cls = CategoryListViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Each argument is followed by the name used for its check, then repeated as a value;
        // anything other than a ViewModel back fails the cast.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
