/*
 * Creates one value through the base provider the first time get() is called. Each later get()
 * returns that same value until drop() or dropAll() clears it.
 */
package app.di3;

import org.koin.core.instance.InstanceContext;

import callbacks.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton provider. The first get(context) creates the instance; later calls
 * return it. Creation is synchronized on this provider.
 */
public final class SingleInstanceProvider<T> extends AbstractProvider<T> {
    public T instance;

    public SingleInstanceProvider(Provider<T> provider) {
        super(provider);
    }

    @Override
    public final T create(InstanceContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        T value = this.instance;
        if(value==null) {
            // The base provider is asked only when nothing is cached, so a direct create() call
            // after the first one returns the cached value.
            value = (T) super.create(context);
        }

        return value;
    }

    @Override
    public final T get(InstanceContext context) {
        synchronized(this) {
            // The check and the assignment sit together inside the lock, so concurrent first calls
            // to get() create the value only once.
            if (instance == null) {
                instance = this.create(context);
            }
        }

        T inst = this.instance;
        // If create produced null, get() throws instead of returning null.
        if (inst != null) {
            return inst;
        } else {
            throw (new IllegalStateException("Single instance created couldn't return value"));
        }
    }

    @Override
    public final boolean isCreated(InstanceContext context) {
        return this.instance != null;
    }

    @Override
    public final void drop(org.koin.core.scope.Scope scope) {
        // The scope is ignored, and the next get() builds a fresh value.
        this.instance = null;
    }

    @Override
    public final void dropAll() {
        drop(null);
    }
}
