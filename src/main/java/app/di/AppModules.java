package app.di;

import app.error.ModuleDsl;
import modules.Module;

/**
 * Holds the single app module, built once when this class is initialised.
 */
public final class AppModules {
    public static final Module appModule = ModuleDsl.module(AppModuleDefinition.INSTANCE);
}
