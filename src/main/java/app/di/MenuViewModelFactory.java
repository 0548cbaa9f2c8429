/*
 * Produces a new MenuViewModel for each Koin factory request by delegating to
 * ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import menu.MenuViewModel;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MenuViewModelFactory extends Lambda implements Function2 {
    public MenuViewModelFactory() {
        super(2);
    }

    /**
     * The constructor arguments for MenuViewModel come from the scope and the parameters. A
     * missing definition makes the construction fail.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<MenuViewModel> cls = MenuViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
