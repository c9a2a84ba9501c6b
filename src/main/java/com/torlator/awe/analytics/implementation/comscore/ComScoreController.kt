/*
 * Sets up ComScore once, at construction, and then passes app lifecycle signals and playback
 * starts to it. The init block builds a publisher client from ComScoreApplicationConfig, adds it
 * to the global Analytics configuration and starts Analytics. The notify methods act on that
 * global Analytics state. Ad playback, content playback and stop all go through one
 * ReducedRequirementsStreamingAnalytics instance, which can be supplied through the constructor.
 */
package com.torlator.awe.analytics.implementation.comscore

import android.content.Context
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationConfig
import com.torlator.awe.video.ad.AdType
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.ReducedRequirementsStreamingAnalytics
import timber.log.Timber

/**
 * Controller for interacting with ComScore
 */
class ComScoreController(
    context: Context,
    config: ComScoreApplicationConfig,
    private val reducedRequirementsStreamingAnalytics: ReducedRequirementsStreamingAnalytics = ReducedRequirementsStreamingAnalytics()
) {

    init {

        val clientConfiguration = PublisherConfiguration.Builder()
            .publisherId(config.c2)
            .publisherSecret(config.publisherSecret)
            .applicationName(config.appName)
            .build()

        with(Analytics.getConfiguration()) {
            addClient(clientConfiguration)
            // This runs after addClient, so the publisher client is already in the configuration
            // when Analytics starts.
            Analytics.start(context)
        }
    }

    fun onUxActive() = Analytics.notifyUxActive()

    fun onUxInactive() = Analytics.notifyUxInactive()

    fun onEnterForeground() = Analytics.notifyEnterForeground()

    fun onExitForeground() = Analytics.notifyExitForeground()

    /**
     * The when expression has no else branch, so it must cover every AdType value; adding a new
     * AdType breaks compilation until it gets a code here.
     */
    fun playVideoAdvertisement(comScoreMetaData: HashMap<String, String>, adType: AdType) {
        Timber.v("[playVideoAdvertisement] Meta data: $comScoreMetaData")

        // ComScore advertisement stream type codes
        val streamType = when (adType) {
            AdType.PREROLL -> 231
            AdType.MIDROLL -> 232
            AdType.POSTROLL -> 233
        }

        reducedRequirementsStreamingAnalytics.playVideoAdvertisement(comScoreMetaData, streamType)
    }

    fun playVideoContentPart(comScoreMetaData: HashMap<String, String>) {
        Timber.v("[playVideoContentPart] Meta data: $comScoreMetaData")
        // ComScore video content stream type code
        reducedRequirementsStreamingAnalytics.playVideoContentPart(comScoreMetaData, 112)
    }

    fun stopStreamingTag() = reducedRequirementsStreamingAnalytics.stop()
}
