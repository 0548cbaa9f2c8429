/*
 * Supplies a PremiumReminder for a Koin single definition. After the null checks, invoke resolves
 * AppPrefs from the scope and passes it as the only constructor argument; the parameters are never
 * read.
 */
package app.di;

import app.motivation.ui.PremiumReminder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import preferences.AppPrefs;

/**
 * Builds the PremiumReminder singleton over the app's preferences.
 */
public final class PremiumReminderProvider extends Lambda implements Function2 {
    /**
     * No per-call state exists, so every resolution can reuse this instance.
     */
    public static final PremiumReminderProvider INSTANCE = new PremiumReminderProvider();

    public PremiumReminderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // AppPrefs is looked up by class with no qualifier or parameters, so the default binding
        // is used and get throws if none is defined.
        return new PremiumReminder((AppPrefs) scope.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null));
    }
}
