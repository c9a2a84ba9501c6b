/*
 * Builds the Google Analytics objects for Dagger 1 from an Android Context and a
 * GoogleAnalyticsConfiguration, both kept for the module's lifetime. The configured Tracker is
 * wrapped by GoogleAnalyticsController, which the video controller and the event handlers share
 * together with the name mappers and the event data generator. The handlers in turn back the
 * application controller. Every provider except provideVideoController is singleton.
 */
package com.torlator.awe.analytics.ioc

import android.content.Context

import com.torlator.awe.analytics.implementation.PercentageTracker
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsConfiguration
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventTable
import com.torlator.awe.analytics.implementation.google.GoogleVideoProgressActionMap
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController
import com.torlator.awe.analytics.implementation.google.application.handler.GoogleAnalyticsEventHandlers
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAdStateActionNameTable
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper
import com.torlator.awe.analytics.implementation.google.application.mapper.GooglePlaybackStateActionNameTable
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleSegmentStateActionNameTable
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoActionNameMapper
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator
import com.syladex.awe.core.ioc.IocModule
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import timber.log.Timber

/**
 * Dagger provides injection module for google analytics.
 */

@Module(injects = arrayOf(GoogleAnalyticsApplicationController::class, GoogleAnalyticsVideoController::class, Tracker::class), complete = false, library = true)
class GoogleAnalyticsIocModule(private val context: Context, private val config: GoogleAnalyticsConfiguration) : IocModule {

    /**
     * Singleton, so the GoogleAnalytics instance is configured and the tracker created only once
     * per graph; the debug log shows whatever the config's toString prints.
     */
    @Provides
    @Singleton
    fun provideGoogleAnalyticsTracker(): Tracker {
        Timber.d("Initialize Google Analytics with config: %s", config)

        val gaInstance = GoogleAnalytics.getInstance(context)
        // Dispatch period and dry run are set on the process-wide GoogleAnalytics instance before
        // newTracker, so they reach beyond this tracker, and with dry run enabled, hits are not
        // sent to Google Analytics.
        gaInstance.setLocalDispatchPeriod(config.dispatchPeriodInSeconds)
        gaInstance.setDryRun(config.isDryRunEnabled)
        val tracker = gaInstance.newTracker(config.trackingId)
        // Advertising id collection is turned on for this tracker regardless of anything in
        // config.
        tracker.enableAdvertisingIdCollection(true)
        return tracker
    }

    @Provides
    @Singleton
    fun provideGoogleAnalyticsController(tracker: Tracker): GoogleAnalyticsController = GoogleAnalyticsController(tracker)

    @Provides
    @Singleton
    fun provideGoogleAnalyticsVideoActionNameMapper(): GoogleAnalyticsVideoActionNameMapper {
        // Each of the three action name tables starts from its default values, and because the
        // mapper is singleton, the tables are built once.
        return GoogleAnalyticsVideoActionNameMapper(
            playbackStateActionNameTable = GooglePlaybackStateActionNameTable.createWithDefaultValues(),
            segmentStateActionNameTable = GoogleSegmentStateActionNameTable.createWithDefaultValues(),
            adStateActionNameTable = GoogleAdStateActionNameTable.createWithDefaultValues())
    }

    @Provides
    @Singleton
    fun provideGoogleAnalyticsAuthActionNameMapper(): GoogleAnalyticsAuthActionNameMapper {
        return GoogleAnalyticsAuthActionNameMapper()
    }

    @Provides
    @Singleton
    fun provideGoogleAnalyticsScreenNameMapper(): GoogleAnalyticsScreenNameMapper {
        return GoogleAnalyticsScreenNameMapper.createWithDefaultValues()
    }

    @Provides
    @Singleton
    fun provideGoogleAnalyticsEventDataGenerator(): GoogleAnalyticsEventDataGenerator = GoogleAnalyticsEventDataGenerator(GoogleAnalyticsEventTable.createWithDefaultValues())

    /**
     * Not singleton, so every call builds a new progress action map and a new PercentageTracker,
     * and each video controller gets its own pair.
     */
    @Provides
    fun provideVideoController(analyticsController: GoogleAnalyticsController, videoActionNameMapper: GoogleAnalyticsVideoActionNameMapper, eventDataGenerator: GoogleAnalyticsEventDataGenerator): GoogleAnalyticsVideoController {
        val progressActionMap = GoogleVideoProgressActionMap.createWithDefaultValues()
        return GoogleAnalyticsVideoController(
            analyticsController,
            videoActionNameMapper,
            eventDataGenerator,
            progressActionMap,
            PercentageTracker(progressActionMap.keys.sorted()))
    }

    @Provides
    @Singleton
    fun provideGoogleAnalyticsEventHandlers(controller: GoogleAnalyticsController,
        eventDataGenerator: GoogleAnalyticsEventDataGenerator,
        authActionNameMapper: GoogleAnalyticsAuthActionNameMapper,
        screenNameMapper: GoogleAnalyticsScreenNameMapper,
        errorDialogMessagePopulator: AuthErrorDialogMessagePopulator): GoogleAnalyticsEventHandlers {
        // AuthErrorDialogMessagePopulator has no provider in this module, and complete = false in
        // @Module allows the graph to supply it from elsewhere.
        return GoogleAnalyticsEventHandlers.createWithDefaultValues(controller, eventDataGenerator, authActionNameMapper, screenNameMapper, errorDialogMessagePopulator)
    }

    @Provides
    @Singleton
    fun provideGoogleAnalyticsApplicationController(handlers: GoogleAnalyticsEventHandlers): GoogleAnalyticsApplicationController {
        return GoogleAnalyticsApplicationController(handlers)
    }
}
