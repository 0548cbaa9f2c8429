/*
 * Koin definition that assembles the BillingManager from the Android context and four objects
 * already registered in the same scope. Each one is looked up by class, with no qualifier and no
 * parameters. The SkuDatabase is fetched only so its DAO can be passed on.
 */
package app.di;

import app.displaydata.DisplayDataManager;
import com.kk.grow.motivation.billing.db.SkuDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.params.DefinitionParameters;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;
import billing.BillingManager;
import billing.network.PurchaseVerifier;
import preferences.AppPrefs;

public final class BillingManagerProvider extends Lambda implements Function2 {
    /**
     * Shared instance, so registering this definition creates no new lambda object.
     */
    public static final BillingManagerProvider INSTANCE = new BillingManagerProvider();

    public BillingManagerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        org.koin.core.parameter.ParametersHolder definitionParameters = (org.koin.core.parameter.ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Arguments follow BillingManager's constructor order. Each scope.get fails if no
        // definition of that class is loaded, so AppPrefs, SkuDatabase, DisplayDataManager and
        // PurchaseVerifier must all be declared before the first resolution.
        return new BillingManager(
                ModuleExtKt.androidContext(scope),
                (AppPrefs) scope.get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null),
                ((SkuDatabase) scope.get(Reflection.getOrCreateKotlinClass(SkuDatabase.class), null, null)).skuDao(),
                (DisplayDataManager) scope.get(Reflection.getOrCreateKotlinClass(DisplayDataManager.class), null, null),
                (PurchaseVerifier) scope.get(Reflection.getOrCreateKotlinClass(PurchaseVerifier.class), null, null));
    }
}
