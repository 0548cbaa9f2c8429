/*
 * Koin single-definition lambda that builds ValueHolder from the Android context registered with
 * Koin; AppModuleDefinition binds it as a singleton.
 */
package app.di;

import app.motivation.ui.ValueHolder;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueHolderProvider extends Lambda implements Function2 {
    public static final ValueHolderProvider INSTANCE = new ValueHolderProvider();

    public ValueHolderProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope $this$single = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws when Koin was started without one, so ValueHolder cannot be
        // resolved before the Android context is set.
        return new ValueHolder(ModuleExtKt.androidContext($this$single));
    }
}
