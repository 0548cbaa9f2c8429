package callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * One binding of the app module as AppModuleDefinition writes it: scope qualifier, bound class,
 * creation lambda and kind. It holds Koin's BeanDefinition for the same four (no name qualifier,
 * no secondary types), which the instance factories in app.di3 are built on.
 */
public final class Provider<T> {
    /** The bound class; the module keys the binding with it (indexKey). */
    public final KClass<?> primaryType;
    public final BeanDefinition<T> beanDefinition;

    public Provider(Qualifier scopeQualifier, KClass<?> boundClass, Function2<? super Scope, ? super ParametersHolder, ? extends T> definition, Kind kind) {
        this.primaryType = boundClass;
        this.beanDefinition = new BeanDefinition<T>(scopeQualifier, boundClass, null, (Function2<Scope, ParametersHolder, T>) definition, kind, CollectionsKt.emptyList());
    }
}
