/*
 * Koin single-definition lambda that builds CategoryRepository from the Android context held by
 * the resolving scope, without resolving any other definition.
 */
package app.di;

import app.motivation.ui.CategoryRepository;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryRepositoryProvider extends Lambda implements Function2 {
    public static final CategoryRepositoryProvider INSTANCE = new CategoryRepositoryProvider();

    public CategoryRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope scope = (Scope) scopeObj;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) definitionParametersObj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // androidContext throws when Koin was started without an Android context, so resolving
        // CategoryRepository fails in that case.
        return new CategoryRepository(ModuleExtKt.androidContext(scope));
    }
}
