/*
 * Koin factory lambda that checks its own arguments rather than going through ScopeResolver, then
 * calls PurchaseViewModel's no-argument constructor, so nothing is resolved from the scope.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import purchase.PurchaseViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new PurchaseViewModel once both arguments are checked.
 */
public final class PurchaseViewModelFactory extends Lambda implements Function2 {
    public PurchaseViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        // The names end up in the NullPointerException message when Koin hands over a null scope
        // or null parameters.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Each call returns a separate new instance; nothing is cached here.
        return (ViewModel) new PurchaseViewModel();
    }
}
