/*
 * Handles video analytics events on a background thread. Each event first updates the segment
 * index tracker and may start or stop a stopwatch, and only after that is the ignore flag checked.
 * Segment and timing tracking therefore keep running even when ignoreAllVideoEvents is true and
 * nothing is posted. Otherwise, an event that maps to an action name is posted together with
 * context data. That data comes from the assembler and is filled in by each appender in turn.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler
import com.torlator.awe.analytics.implementation.omniture.OmnitureAnalyticsController
import com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class OmnitureVideoAnalyticsSubscriber(
        private val contextDataAssembler: ContextDataAssembler,
        private val contextDataAppenders: VideoContextDataAppenders,
        private val actionNameMapper: VideoEventActionNameMapper,
        private val segmentIndexTracker: SegmentIndexTracker,
        private val stopwatchIdCreator: StopwatchIdCreator,
        private val stopwatchManager: StopwatchManager,
        private val ignoreAllVideoEvents: Boolean = false
) : VideoAnalyticsSubscriber {

    /**
     * EventBus never delivers this handler on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onVideoAnalyticsEvent(event: VideoAnalyticsEvent) {
        segmentIndexTracker.onEvent(event)
        manageStopWatches(stopwatchIdCreator.createStopwatchId(event), event)

        if (ignoreAllVideoEvents) {
            return
        }

        // Events for which the mapper returns null are still tracked above but are never posted.
        actionNameMapper.getActionName(event)?.let { actionName ->
            val contextData = createContextData(event)

            OmnitureAnalyticsController.postAction(actionName, contextData)
        }
    }

    /**
     * Only ad state events and video segment events affect timing. STARTED or START starts the
     * stopwatch for the given id, and COMPLETED or COMPLETE stops it. All other states and event
     * types leave the stopwatches untouched.
     */
    private fun manageStopWatches(stopwatchId: String, event: VideoAnalyticsEvent) {
        Timber.v("[manageStopWatches] stopwatchId=$stopwatchId, event=$event")

        val videoEvent = event.event

        when (videoEvent.eventType) {
            // ad state event type
            AdStateEvent.EVENT_TYPE -> when ((videoEvent as AdStateEvent).adState) {
                AdStateEvent.AdState.STARTED -> stopwatchManager.start(stopwatchId)
                AdStateEvent.AdState.COMPLETED -> stopwatchManager.stop(stopwatchId)
                else -> {
                    /* no-op */
                }
            }

            // video segment event type
            VideoSegmentEvent.EVENT_TYPE -> when ((videoEvent as VideoSegmentEvent).state()) {
                VideoSegmentEvent.SegmentState.START -> stopwatchManager.start(stopwatchId)
                VideoSegmentEvent.SegmentState.COMPLETE -> stopwatchManager.stop(stopwatchId)
                else -> {
                    /* no-op */
                }
            }
        }
    }

    /**
     * Appenders write into the same map in iteration order, so an appender that writes a key set
     * earlier replaces that value.
     */
    private fun createContextData(event: VideoAnalyticsEvent): Map<String, Any> {
        val eventContextData = contextDataAssembler.newContextData()
        contextDataAppenders.forEach { it.append(eventContextData, event) }

        return eventContextData
    }
}
