/*
 * Koin definition that creates the Room database for RawMotivationsDatabase from the Android
 * context in the scope.
 */
package app.di;

import androidx.room.Room;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PreloadedMotivationsDatabaseProvider extends Lambda implements Function2 {
    /**
     * Shared lambda instance, given to the module.
     */
    public static final PreloadedMotivationsDatabaseProvider INSTANCE = new PreloadedMotivationsDatabaseProvider();

    public PreloadedMotivationsDatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // The string names the database file. Changing it makes Room create a new empty database,
        // and the scope must carry an Android context or androidContext fails before building.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), RawMotivationsDatabase.class, "preloaded-motivations-db").build();
    }
}
