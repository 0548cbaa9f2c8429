/*
 * Two Koin single-definition lambdas wire the data layer. RawDataManagerProvider builds
 * RawDataManager from the Decryptor, AppPrefs and the DAOs of the two raw databases. The
 * package-private DisplayDataManagerProvider builds DisplayDataManager from the Android context,
 * AppPrefs, that same RawDataManager, four display-database DAOs and AlarmScheduler. Both resolve
 * every dependency by type through scope.get with no qualifier or parameters, so each dependency
 * must be registered under its exact class. Resolving DisplayDataManager first creates or reuses
 * the RawDataManager singleton.
 */
package app.di;

import app.rawdata.RawDataManager;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoriesDatabase;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import decryption.Decryptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import preferences.AppPrefs;
import app.displaydata.DisplayDataManager;
import app.notify.AlarmScheduler;
import com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryDatabase;
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase;
import org.koin.android.ext.koin.ModuleExtKt;

public final class RawDataManagerProvider extends Lambda implements Function2 {
    /**
     * Shared instance that AppModuleDefinition registers as the RawDataManager singleton, which it
     * also queues for eager creation.
     */
    public static final RawDataManagerProvider INSTANCE = new RawDataManagerProvider();

    public RawDataManagerProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope scope = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Dependencies resolve left to right: Decryptor, then AppPrefs, then each raw database,
        // whose DAO is taken from it. A missing definition stops construction with Koin's
        // resolution error.
        return new RawDataManager((Decryptor) scope.get(Reflection.getOrCreateKotlinClass(Decryptor.class), null, null), (AppPrefs) scope.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null), ((RawMotivationsDatabase) scope.get(Reflection.getOrCreateKotlinClass(RawMotivationsDatabase.class), null, null)).motivationDao(), ((RawCategoriesDatabase) scope.get(Reflection.getOrCreateKotlinClass(RawCategoriesDatabase.class), null, null)).categoryDao());
    }
}

/**
 * Package-private, so only code in app.di can reference it; AppModuleDefinition uses its INSTANCE
 * for the DisplayDataManager singleton.
 */
final class DisplayDataManagerProvider extends Lambda implements Function2 {
    public static final DisplayDataManagerProvider INSTANCE = new DisplayDataManagerProvider();

    public DisplayDataManagerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Argument order must match DisplayDataManager's constructor: context, AppPrefs,
        // RawDataManager, the selected-index, custom-category, favorite and my-motivations DAOs,
        // then AlarmScheduler. androidContext fails when Koin has no Android context.
        return new DisplayDataManager(
                ModuleExtKt.androidContext(scope),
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
