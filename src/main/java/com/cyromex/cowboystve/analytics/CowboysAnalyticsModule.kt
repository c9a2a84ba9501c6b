/*
 * Builds the analytics subscriber lists for application and video events. Application events go to
 * the Google and Fabric handlers, and video events go to the Google controller only. The handlers
 * themselves are injected from other modules.
 */
package com.cyromex.cowboystve.analytics

import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscribers
import com.torlator.awe.analytics.implementation.fabric.FabricAnswerApplicationHandler
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController
import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

/**
 * complete = false because the Fabric handler and both Google controllers are bound in other
 * modules. overrides = true replaces any other bindings for these two subscriber types.
 */
@Module(complete = false,
        library = true,
        overrides = true,
        injects = arrayOf(
                VideoAnalyticsSubscribers::class,
                ApplicationAnalyticsSubscribers::class))
class CowboysAnalyticsModule : IocModule {

    @Provides
    fun provideApplicationAnalyticsSubscribers(fabric: FabricAnswerApplicationHandler,
                                               google: GoogleAnalyticsApplicationController): ApplicationAnalyticsSubscribers =
            ApplicationAnalyticsSubscribers().apply {
                // Google is added before Fabric. If the list is walked in order when events are
                // dispatched, that is the delivery order.
                add(google)
                add(fabric)
            }

    /**
     * Video events get no Fabric subscriber.
     */
    @Provides
    fun providesVideoAnalyticsSubscriberSupplier(
            google: GoogleAnalyticsVideoController): VideoAnalyticsSubscribers =
            VideoAnalyticsSubscribers().apply {
                add(google)
            }
}
