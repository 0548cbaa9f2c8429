/*
 * Koin factory lambda for ExtraBase that casts its two arguments to Scope and ParametersHolder and
 * returns whatever ScopeResolver.resolveFactory yields for ExtraBase.class.
 */
package app.di;

import app.base.ExtraBase;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExtraBaseFactory extends Lambda implements Function2 {
    public ExtraBaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Class<ExtraBase> clazz = ExtraBase.class;
        Scope $this$factory = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        // Scope and parameters appear twice, once beside their labels and once as trailing
        // arguments.
        return ScopeResolver.resolveFactory($this$factory, "$this$factory", it, "it", clazz, $this$factory, it);
    }
}
