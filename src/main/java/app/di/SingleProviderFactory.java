package app.di;

import callbacks.Provider;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * The body of Koin's Module.single as AppModuleDefinition inlines it: one SingleInstanceFactory
 * for the definition, saved on the module under the given index key. Koin's own class is used, as
 * Koin creates the module's eager instances through it.
 */
public final class SingleProviderFactory {
    public static <T> SingleInstanceFactory<T> createSingle(Provider<T> definition, Module module, String key, boolean allowOverride) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition.beanDefinition);
        module.saveMapping(key, factory, allowOverride);
        return factory;
    }
}
