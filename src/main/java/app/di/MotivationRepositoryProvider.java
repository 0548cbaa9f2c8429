package app.di;

import app.rawdata.RawDataManager;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoriesDatabase;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase;
import app.params.DefinitionParameters;
import scope.Scope;
import crypto.Decryptor;
import functions.Function2;
import ob.Intrinsics;
import ob.Lambda;
import ob.Reflection;
import preferences.AppPrefs;

/**
 * Singleton creation lambda for RawDataManager, which needs four bindings from the same container.
 */
public final class MotivationRepositoryProvider extends Lambda implements Function2 {
    public static final MotivationRepositoryProvider INSTANCE = new MotivationRepositoryProvider();

    public MotivationRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope $this$single = (Scope) scopeObj;
        DefinitionParameters it = (DefinitionParameters) definitionParametersObj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Decryptor, AppPrefs and both raw databases are looked up by class with no qualifier or
        // parameters, and each must be bound or that get fails. The DAOs are passed on, not the
        // databases. Argument order is decryptor, prefs, motivation DAO, then category DAO.
        return new RawDataManager((Decryptor) $this$single.get(Reflection.getOrCreateKotlinClass(Decryptor.class), null, null), (AppPrefs) $this$single.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null), ((RawMotivationsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(RawMotivationsDatabase.class), null, null)).motivationDao(), ((RawCategoriesDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(RawCategoriesDatabase.class), null, null)).categoryDao());
    }
}
