package app.di;

import app.motivation.MotivationViewModel;
import app.params.DefinitionParameters;
import scope.Scope;
import functions.Function2;
import ob.Lambda;

/**
 * Factory lambda that hands the scope and parameters to ScopeResolver with
 * MotivationViewModel.class, giving a new instance per request.
 */
public final class MotivationViewModelFactory extends Lambda implements Function2 {
    public MotivationViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Class<MotivationViewModel> clazz = MotivationViewModel.class;
        Scope $this$factory = (Scope) scopeObj;
        DefinitionParameters it = (DefinitionParameters) definitionParametersObj;
        return ScopeResolver.resolveFactory($this$factory, "$this$factory", it, "it", clazz, $this$factory, it);
    }
}
