/*
 * Koin definition that opens the Room database for SelectedCategoryMotivationIndexDatabase, using
 * the Android context stored in the scope.
 */
package app.di;

import androidx.room.Room;
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SelectedCategoryIndexDatabaseProvider extends Lambda implements Function2 {
    /**
     * Reusable lambda instance, handed to the module declaration.
     */
    public static final SelectedCategoryIndexDatabaseProvider INSTANCE = new SelectedCategoryIndexDatabaseProvider();

    public SelectedCategoryIndexDatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // The file name is not derived from the class name, so renaming the class keeps the same
        // data. Changing this string does the opposite: Room opens a new empty database.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), SelectedCategoryMotivationIndexDatabase.class, "current-display-motivations-db").build();
    }
}
