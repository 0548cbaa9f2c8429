/*
 * Supplies an AlarmScheduler for a Koin single definition. invoke null-checks both arguments and
 * then builds the scheduler from the Android context registered with Koin and the AppPrefs
 * resolved from the same scope; the parameters themselves are never read.
 */
package app.di;

import app.notify.AlarmScheduler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import preferences.AppPrefs;

/**
 * Creates the AlarmScheduler singleton over the application context and the stored preferences.
 */
public final class AlarmSchedulerProvider extends Lambda implements Function2 {
    /**
     * The lambda keeps no fields, so one shared instance can serve every call.
     */
    public static final AlarmSchedulerProvider INSTANCE = new AlarmSchedulerProvider();

    public AlarmSchedulerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // AppPrefs must be defined in the scope or get throws before the scheduler exists;
        // androidContext likewise needs a context registered when Koin started.
        return new AlarmScheduler(ModuleExtKt.androidContext(scope),
                (AppPrefs) scope.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null));
    }
}
