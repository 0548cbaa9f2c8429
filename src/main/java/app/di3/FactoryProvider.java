package app.di3;

import org.koin.core.instance.InstanceContext;

import callbacks.Provider;

/**
 * Factory with no cached instance. Each get() creates a new instance.
 */
public final class FactoryProvider<T> extends AbstractProvider<T> {
    @Override
    public final T get(InstanceContext context) {
        // Delegates to create on every call and keeps no reference to the result.
        return this.create(context);
    }

    public FactoryProvider(Provider<T> provider) {
        super(provider);
    }
}
