/*
 * Koin definition that builds the Room database for favorite motivations from the Android context
 * held in the scope.
 */
package app.di;

import androidx.room.Room;
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FavoriteMotivationsDatabaseProvider extends Lambda implements Function2 {
    /**
     * Single shared lambda instance, used when the module is declared.
     */
    public static final FavoriteMotivationsDatabaseProvider INSTANCE = new FavoriteMotivationsDatabaseProvider();

    public FavoriteMotivationsDatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // The given name is the file Room stores the database in. Renaming it starts an empty
        // database and keeps the old one on disk unread. Changing the entity class needs a
        // matching Room migration.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), FavoriteMotivationsDatabase.class, "favorite-motivations-db").build();
    }
}
