/*
 * Koin single lambda that checks scope and parameters for null and then builds a Decryptor from
 * the Android context Koin was started with; no other definition is looked up and the parameters
 * play no further part.
 */
package app.di;

import decryption.Decryptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates the Decryptor singleton over the application context.
 */
public final class DecryptorProvider extends Lambda implements Function2 {
    /**
     * Stateless, so this one instance serves every resolution.
     */
    public static final DecryptorProvider INSTANCE = new DecryptorProvider();

    public DecryptorProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parameters = (ParametersHolder) parametersObject;
        // The strings name the Kotlin receiver and parameter and appear in the
        // NullPointerException message when either is null.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new Decryptor(ModuleExtKt.androidContext(scope));
    }
}
