package app.di3;

import callbacks.Provider;

import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

/**
 * Koin's InstanceFactory over the module's Provider. It keeps no instance, so it answers as a
 * factory does; SingleInstanceProvider overrides these for its one instance.
 */
public abstract class AbstractProvider<T> extends InstanceFactory<T> {
    public AbstractProvider(Provider<T> provider) {
        super(provider.beanDefinition);
    }

    @Override
    public boolean isCreated(InstanceContext context) {
        return false;
    }

    @Override
    public void drop(Scope scope) {
    }

    @Override
    public void dropAll() {
    }
}
