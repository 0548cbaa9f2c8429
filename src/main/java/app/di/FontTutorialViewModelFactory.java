/*
 * Koin factory definition that yields a new FontTutorialViewModel per request, delegating to
 * ScopeResolver.resolveFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import tutorial.FontTutorialViewModel;

public final class FontTutorialViewModelFactory extends Lambda implements Function2 {
    public FontTutorialViewModelFactory() {
        super(2);
    }

    /**
     * The scope and the parameters are each cast and passed twice: first to be null-checked, then
     * to supply constructor arguments. The result is cast to ViewModel.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<FontTutorialViewModel> cls = FontTutorialViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
