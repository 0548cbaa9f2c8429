package app.di;

import app.displaydata.DisplayDataManager;
import app.notify.AlarmScheduler;
import app.rawdata.RawDataManager;
import com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryDatabase;
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import preferences.AppPrefs;

/**
 * Builds the DisplayDataManager. It holds no state, so the shared INSTANCE serves every call, and
 * super(2) gives the arity that Function2 requires.
 */
public final class MotivationRepositoryProvider extends Lambda implements Function2 {
    public static final MotivationRepositoryProvider INSTANCE = new MotivationRepositoryProvider();

    public MotivationRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        DefinitionParameters definitionParameters = (DefinitionParameters) parametersObject;
        // These names appear in the NullPointerException message if Koin passes in a null scope or
        // null parameters.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Arguments are resolved left to right and must follow the constructor's order. If any
        // type is not defined in the scope, get throws before the manager is built. Each DAO is
        // taken from the database resolved at that moment.
        return new DisplayDataManager(
                lc.t_2.b(scope),
                (AppPrefs) scope.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null),
                (RawDataManager) scope.get(Reflection.getOrCreateKotlinClass(RawDataManager.class), null, null),
                ((SelectedCategoryMotivationIndexDatabase) scope.get(Reflection.getOrCreateKotlinClass(SelectedCategoryMotivationIndexDatabase.class), null, null)).selectedCategoryMotivationIndexDao(),
                ((CustomCategoryDatabase) scope.get(Reflection.getOrCreateKotlinClass(CustomCategoryDatabase.class), null, null)).customCategoryDao(),
                ((FavoriteMotivationsDatabase) scope.get(Reflection.getOrCreateKotlinClass(FavoriteMotivationsDatabase.class), null, null)).favoriteMotivationsDao(),
                ((MyMotivationsDatabase) scope.get(Reflection.getOrCreateKotlinClass(MyMotivationsDatabase.class), null, null)).myMotivationsDao(),
                (AlarmScheduler) scope.get(Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, null)
        );
    }
}
