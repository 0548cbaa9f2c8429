package app.di;

import app.motivation.ui.CategoryRepository;
import app.params.DefinitionParameters;
import scope.Scope;
import context.ScopeUtils;
import functions.Function2;
import ob.Intrinsics;
import ob.Lambda;

/**
 * Singleton creation lambda for CategoryRepository, built from the resolving scope's context.
 * Definition parameters must be non-null but are otherwise unused.
 */
public final class CategoryRepositoryProvider extends Lambda implements Function2 {
    public static final CategoryRepositoryProvider INSTANCE = new CategoryRepositoryProvider();

    public CategoryRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObj, Object definitionParametersObj) {
        Scope $this$single = (Scope) scopeObj;
        DefinitionParameters it = (DefinitionParameters) definitionParametersObj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CategoryRepository(ScopeUtils.getContext($this$single));
    }
}
