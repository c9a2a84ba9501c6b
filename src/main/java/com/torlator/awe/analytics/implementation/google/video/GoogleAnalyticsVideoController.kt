/*
 * Receives video analytics events from EventBus, turns each into action names, expands each name
 * into Google Analytics event data and sends every item to the controller. Progress events go
 * through the percentage tracker and the progress action map to at most one name; all other events
 * go through the action name mapper. All event data is collected before any of it is tracked.
 */
package com.torlator.awe.analytics.implementation.google.video

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.PercentageTracker
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventData
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator
import com.torlator.awe.analytics.implementation.google.GoogleVideoProgressActionMap
import com.torlator.awe.video.events.video.VideoProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class GoogleAnalyticsVideoController(
        private val controller: GoogleAnalyticsController,
        private val videoActionNameMapper: GoogleAnalyticsVideoActionNameMapper,
        private val eventDataGenerator: GoogleAnalyticsEventDataGenerator,
        private val progressActionMap: GoogleVideoProgressActionMap,
        private val progressTracker: PercentageTracker)
    : VideoAnalyticsSubscriber {

    /**
     * EventBus calls this off the main thread: on the posting thread if that is already a
     * background thread, otherwise on its own background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onVideoAnalyticsEvent(videoAnalyticsEvent: VideoAnalyticsEvent) {
        val actionNames: Set<String> = when (videoAnalyticsEvent.event.eventType) {
            // Video progress event type id
            VideoProgressEvent.EVENT_TYPE -> {
                // A position that gives no percentage to track, or a percentage with no entry in
                // the map, ends the handler with nothing tracked.
                setOf(onVideoProgressEvent(videoAnalyticsEvent.event as VideoProgressEvent) ?: return)
            }
            else -> {
                videoActionNameMapper.getActionNames(videoAnalyticsEvent)
            }
        }

        val googleAnalyticsEvents = mutableListOf<GoogleAnalyticsEventData>()
        actionNames.forEach {
            googleAnalyticsEvents.addAll(eventDataGenerator.retrieveEventDataList(it, videoAnalyticsEvent))
        }

        googleAnalyticsEvents.forEach {
            Timber.d("[onVideoAnalyticsEvent] event data : $it")
            controller.trackEvent(it)
        }
    }

    private fun onVideoProgressEvent(videoProgressEvent: VideoProgressEvent): String? {
        val percentageToTrack = progressTracker.getProgressPercentageToTrack(videoProgressEvent.positionMs(), videoProgressEvent.durationMs()) ?: return null

        return progressActionMap[percentageToTrack]
    }
}
