/*
 * Wires ComScore analytics objects into a Dagger 1 object graph from a brand name and an
 * application config given at construction. One controller, built from the injected Context and
 * that config, is shared as a singleton. The singleton application handler and every video handler
 * take that controller. Each video handler also gets a freshly built metadata builder derived from
 * the brand. `complete = false` lets Context come from another module, and `injects` lists the two
 * handler types that may be member-injected.
 */
package com.torlator.awe.analytics.ioc

import android.content.Context

import com.torlator.awe.analytics.AnalyticsVideoPlayerActivity
import com.torlator.awe.analytics.implementation.comscore.ComScoreController
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationConfig
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler
import com.torlator.awe.analytics.implementation.comscore.video.ComScoreMetadataBuilder
import com.torlator.awe.analytics.implementation.comscore.video.ComScoreVideoHandler
import com.torlator.awe.analytics.implementation.comscore.video.DefaultComScoreMetadataBuilder
import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger IoC module for ComScore controller and custom handlers
 */
@Module(
    library = true,
    complete = false,
    injects = arrayOf(
        ComScoreApplicationHandler::class,
        ComScoreVideoHandler::class
    )
)
class ComScoreIocModule(
        private val brand: String,
        private val config: ComScoreApplicationConfig) : IocModule {

    @Provides @Singleton
    fun provideComScoreController(context: Context): ComScoreController {
        return ComScoreController(context, config)
    }

    @Provides @Singleton
    fun providesComScoreApplicationHandler(comScoreController: ComScoreController): ComScoreApplicationHandler {
        return ComScoreApplicationHandler(comScoreController, AnalyticsVideoPlayerActivity::class.java)
    }

    @Provides
    fun providesComScoreMetadataBuilder(): ComScoreMetadataBuilder {
        // For brand "Foo" the builder receives "Foo", "Foo", "Watch.Foo" and the literal "*null",
        // in that order.
        return DefaultComScoreMetadataBuilder(
            brand,
            brand,
            "Watch.%s".format(brand),
            "*null"
        )
    }

    @Provides
    fun providesComScoreStreamingHandler(
            comScoreController: ComScoreController,
            comScoreMetadataBuilder: ComScoreMetadataBuilder): ComScoreVideoHandler {

        return ComScoreVideoHandler(comScoreController, comScoreMetadataBuilder)
    }
}
