/*
 * Builds a NetworkRepositoryImpl from the Android context registered with Koin. No other
 * definition is looked up, so creating it depends only on that context.
 */
package app.di;

import billing.network.NetworkRepositoryImpl;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton creation lambda registered under PurchaseVerifier. It returns a NetworkRepositoryImpl
 * built from the scope's context. Parameters are null-checked and otherwise unused.
 */
public final class PurchaseVerifierProvider extends Lambda implements Function2 {
    /**
     * The lambda keeps no fields, so this single instance covers every call.
     */
    public static final PurchaseVerifierProvider INSTANCE = new PurchaseVerifierProvider();

    public PurchaseVerifierProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope $this$single = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        // These names appear in the NullPointerException message if Koin passes a null scope or
        // null parameters.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext needs a context registered when Koin started, or this call fails before
        // the repository exists.
        return new NetworkRepositoryImpl(ModuleExtKt.androidContext($this$single));
    }
}
