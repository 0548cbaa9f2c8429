package app.di;

import billing.network.NetworkRepositoryImpl;
import app.params.DefinitionParameters;
import scope.Scope;
import context.ScopeUtils;
import functions.Function2;
import ob.Intrinsics;
import ob.Lambda;

/**
 * Singleton creation lambda registered under PurchaseVerifier. It returns a NetworkRepositoryImpl
 * built from the scope's context. Parameters are null-checked and otherwise unused.
 */
public final class SettingsRepositoryProvider extends Lambda implements Function2 {
    public static final SettingsRepositoryProvider INSTANCE = new SettingsRepositoryProvider();

    public SettingsRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope $this$single = (Scope) scopeObj;
        DefinitionParameters it = (DefinitionParameters) definitionParametersObj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NetworkRepositoryImpl(ScopeUtils.getContext($this$single));
    }
}
