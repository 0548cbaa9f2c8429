/*
 * Koin calls invoke with the resolving scope and the definition parameters; neither one feeds the
 * view model, which is built without arguments.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import app.ui.settings.ReminderViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory lambda: each request builds a new ReminderViewModel once both arguments are
 * checked.
 */
public final class ReminderViewModelFactory extends Lambda implements Function2 {
    public ReminderViewModelFactory() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        // An argument that is not a Scope fails here with ClassCastException, before any null
        // check.
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        // Throws when null, naming the Kotlin receiver.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        return (ViewModel) new ReminderViewModel();
    }
}
