/*
 * Koin definition that opens the Room database holding custom categories, bound to the Android
 * context registered in the scope.
 */
package app.di;

import androidx.room.Room;
import com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CustomCategoryDatabaseProvider extends Lambda implements Function2 {
    /**
     * Reused lambda instance, handed to the module declaration.
     */
    public static final CustomCategoryDatabaseProvider INSTANCE = new CustomCategoryDatabaseProvider();

    public CustomCategoryDatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // The string is the database file name, so changing it leaves existing rows in the old
        // file. androidContext fails if Koin was started without an Android context.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), CustomCategoryDatabase.class, "custom-category-db").build();
    }
}
