/*
 * Builds a PremiumReminderState for a Koin single definition from two scope lookups, AppPrefs and
 * PremiumReminder. Both are fetched with no qualifier or parameters, and the definition parameters
 * are only null-checked.
 */
package app.di;

import app.motivation.ui.PremiumReminder;
import app.motivation.ui.PremiumReminderState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import preferences.AppPrefs;

/**
 * Builds the PremiumReminderState singleton over the app's preferences and the PremiumReminder.
 */
public final class PremiumReminderStateProvider extends Lambda implements Function2 {
    /**
     * Shared instance; the lambda holds no fields to differ between calls.
     */
    public static final PremiumReminderStateProvider INSTANCE = new PremiumReminderStateProvider();

    public PremiumReminderStateProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Lookups run left to right, AppPrefs first and PremiumReminder second, in the
        // constructor's order; if either type is undefined, get throws and no state object is
        // built.
        return new PremiumReminderState(
                (AppPrefs) scope.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null),
                (PremiumReminder) scope.get(Reflection.getOrCreateKotlinClass(PremiumReminder.class), null, null));
    }
}
