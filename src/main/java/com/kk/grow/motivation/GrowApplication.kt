package com.kk.grow.motivation

import android.app.Application
import app.di.AppModules
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import preferences.AppPrefs

/**
 * The application the manifest names: it starts Koin with the app module on this context, and
 * counts the app's starts (once a process, so not on a configuration change).
 */
class GrowApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GrowApplication)
            modules(AppModules.appModule)
        }
        get<AppPrefs>().incrementTotalAppStartTimes()
    }
}
