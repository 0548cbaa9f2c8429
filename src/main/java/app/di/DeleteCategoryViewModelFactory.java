/*
 * Koin factory definition that produces a fresh DeleteCategoryViewModel per request, by passing
 * the scope and parameters to ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.ui.deletedialog.DeleteCategoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DeleteCategoryViewModelFactory extends Lambda implements Function2 {
    public DeleteCategoryViewModelFactory() {
        super(2);
    }

    /**
     * Koin calls this with the scope and the definition parameters. Both are cast, null-checked
     * under the labels given, and used to fill the view model's constructor.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<DeleteCategoryViewModel> cls = DeleteCategoryViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
