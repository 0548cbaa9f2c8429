/*
 * Koin definition that builds the Room database holding SKU records. BillingManagerProvider reads
 * its DAO from the instance returned here.
 */
package app.di;

import androidx.room.Room;
import com.kk.grow.motivation.billing.db.SkuDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SkuDatabaseProvider extends Lambda implements Function2 {
    /**
     * Shared lambda instance, given to the module.
     */
    public static final SkuDatabaseProvider INSTANCE = new SkuDatabaseProvider();

    public SkuDatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Renaming the file name gives billing a new empty SKU table. androidContext fails if Koin
        // was started without an Android context.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), SkuDatabase.class, "sku-db").build();
    }
}
