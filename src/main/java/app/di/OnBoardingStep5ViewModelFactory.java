package app.di;

import androidx.lifecycle.ViewModel;
import ui.animation.PlaceholderViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new PlaceholderViewModel once ScopeResolver has
 * null-checked scope and parameters.
 */
public final class PlaceholderViewModelFactory extends Lambda implements Function2 {
    public PlaceholderViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<PlaceholderViewModel> cls = PlaceholderViewModel.class;
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
