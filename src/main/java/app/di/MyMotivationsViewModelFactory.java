/*
 * Casts Koin's raw scope and parameters and hands them to ScopeResolver.resolveFactory with
 * MyMotivationsViewModel.class, so construction of that view model is wholly delegated to the
 * resolver.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import ui.my_motivations.MyMotivationsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new MyMotivationsViewModel after ScopeResolver null-checks both
 * arguments.
 */
public final class MyMotivationsViewModelFactory extends Lambda implements Function2 {
    public MyMotivationsViewModelFactory() {
        // Passes arity 2 to Lambda to match invoke's two arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Class<MyMotivationsViewModel> cls = MyMotivationsViewModel.class;
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        // Names precede the first copy of each argument; the second copies follow the class. A
        // non-ViewModel return throws on the cast.
        return (ViewModel) ScopeResolver.resolveFactory(scope, "$this$factory", definitionParameters, "it", cls, scope, definitionParameters);
    }
}
