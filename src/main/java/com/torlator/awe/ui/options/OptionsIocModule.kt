/*
 * Dagger module that builds the app's option objects from the Android Context it is given.
 * DevOptions is built from an AppConfig binding and the DevOptionsStorage singleton provided here,
 * so Dagger resolves the storage before creating DevOptions.
 */
package com.torlator.awe.ui.options

import android.content.Context

import com.torlator.awe.config.AppConfig
import com.syladex.awe.core.ioc.OnLaunchIocModule
import com.syladex.awe.core.options.dev.DevOptions
import com.syladex.awe.core.options.dev.DevOptionsStorage
import com.syladex.awe.core.options.user.UserOptions

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * AppConfig is requested but not provided in this module, so complete = false lets Dagger accept
 * that unresolved binding.
 */
@Module(
        injects = arrayOf(
                DevOptions::class,
                DevOptionsStorage::class,
                UserOptions::class,
                DevOptionsGroupFactories::class
        ),
        library = true,
        complete = false
)
class OptionsIocModule(private val context: Context) : OnLaunchIocModule {
    @Provides
    @Singleton
    fun provideDevOptionsStorage(): DevOptionsStorage {
        return DevOptionsStorage(context, "devoptions.prefs")
    }

    @Provides
    @Singleton
    fun provideDevOptions(appConfig: AppConfig, devOptionsStorage: DevOptionsStorage): DevOptions {
        //Only debug mode allows dev options
        return DevOptions(devOptionsStorage, appConfig.isDebugModeEnabled)
    }

    @Provides
    @Singleton
    fun provideUserOptions(): UserOptions {
        return UserOptions(context)
    }

    @Provides
    fun provideDevOptionsGroupFactories(): DevOptionsGroupFactories{
        return DevOptionsGroupFactories.createWithDefaultValues()
    }
}
