/*
 * Provides Dagger 1 bindings for the analytics event buses, their subscriber holders, the video
 * analytics component and the answers handler. The debug flag given at construction is passed into
 * every event bus it creates. Only the application event bus and the answers controller are
 * singletons. The video component is built from locally provided buses and subscribers and from
 * two bindings supplied by other modules.
 */
package com.torlator.awe.analytics.ioc

import com.torlator.awe.analytics.DefaultVideoAnalyticsComponent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers
import com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers
import com.torlator.awe.analytics.implementation.fabric.DefaultFabricAnswerApplicationHandler
import com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler
import com.torlator.awe.analytics.implementation.fabric.FabricAnswersController
import com.torlator.awe.analytics.util.EventBusUtils
import com.torlator.awe.video.analytics.VideoAnalyticsComponent
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.ioc.OnLaunchIocModule
import com.syladex.awe.core.linear.LinearAssetsFetcher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * complete = false lets LinearAssetsFetcher and AuthenticationAgent come from other modules.
 * library = true stops Dagger from reporting bindings that the graph never uses.
 */
@Module(
        injects = arrayOf(
                ApplicationAnalyticsEventBus::class,
                ApplicationAnalyticsSubscribers::class,
                VideoAnalyticsEventBus::class,
                VideoAnalyticsSubscribers::class,
                VideoAnalyticsComponent::class,
                FabricAnswerApplicationHandler::class
        ),
        complete = false,
        library = true)
class AnalyticsIocModule(private val isDebugModeEnabled: Boolean) : OnLaunchIocModule {
    @Provides
    @Singleton
    fun provideApplicationAnalyticsEventBus(): ApplicationAnalyticsEventBus {
        // Runs only once per graph because of @Singleton, so the debug flag read here applies for
        // the whole graph.
        val bus = EventBusUtils.defaultEventBusInstance(isDebugModeEnabled)
        return ApplicationAnalyticsEventBus(bus)
    }

    @Provides
    fun provideVideoAnalyticsEventBus(): VideoAnalyticsEventBus {
        // With no @Singleton, every injection calls defaultEventBusInstance again and wraps the
        // result in a new VideoAnalyticsEventBus.
        val bus = EventBusUtils.defaultEventBusInstance(isDebugModeEnabled)
        return VideoAnalyticsEventBus(bus)
    }

    @Provides
    fun provideApplicationAnalyticsSubscribers(): ApplicationAnalyticsSubscribers {
        return ApplicationAnalyticsSubscribers()
    }

    @Provides
    fun provideVideoAnalyticsSubscriberSupplier(): VideoAnalyticsSubscribers {
        return VideoAnalyticsSubscribers()
    }

    @Provides
    fun provideVideoAnalyticsComponent(linearAssetsFetcher: LinearAssetsFetcher,
                                       analyticsEventBus: VideoAnalyticsEventBus,
                                       analyticsSubscribers: VideoAnalyticsSubscribers,
                                       authenticationAgent: AuthenticationAgent): VideoAnalyticsComponent {
        // The constructor takes its arguments in a different order than this method's parameters,
        // with authenticationAgent second and the event bus last.
        return DefaultVideoAnalyticsComponent(linearAssetsFetcher, authenticationAgent, analyticsSubscribers, analyticsEventBus)
    }

    @Provides
    @Singleton
    fun provideFabricAnswersController(): FabricAnswersController {
        return FabricAnswersController()
    }

    @Provides
    fun provideFabricAnswersHandler(controller: FabricAnswersController): FabricAnswerApplicationHandler {
        return DefaultFabricAnswerApplicationHandler(controller)
    }
}
