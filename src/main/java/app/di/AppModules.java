/*
 * Exposes appModule, built once with createdAtStart false from AppModuleDefinition.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModules {
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);
}
