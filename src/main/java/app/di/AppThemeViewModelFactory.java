/*
 * Builds a new AppThemeViewModel for each Koin factory request; the null checks and the
 * construction happen in ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import ui.apptheme.AppThemeViewModel;

public final class AppThemeViewModelFactory extends Lambda implements Function2 {
    public AppThemeViewModelFactory() {
        super(2);
    }

    /**
     * The scope is passed twice: once as the receiver to null-check and once as the source of
     * constructor arguments. The result is then cast to ViewModel.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<AppThemeViewModel> cls = AppThemeViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
