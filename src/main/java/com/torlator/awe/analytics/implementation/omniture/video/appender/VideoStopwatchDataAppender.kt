/*
 * Reports how many whole seconds a video, segment or ad stopwatch has run, under a field name
 * picked by the event's state and its asset type. StopwatchIdCreator builds an id from the event,
 * and StopwatchManager looks that id up. So a stopwatch is found only if StopwatchManager.start
 * was called earlier with the same id.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppender
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent
import com.google.common.base.Stopwatch
import java.util.concurrent.TimeUnit

internal class VideoStopwatchDataAppender(
    private val stopwatchManager: StopwatchManager,
    private val stopwatchIdCreator: StopwatchIdCreator
) : VideoContextDataAppender {

    override fun append(contextData: MutableMap<String, Any>, event: VideoAnalyticsEvent) {
        // Nothing is written when no stopwatch exists for the event's id, or when the event has no
        // data to give an asset type.
        findStopwatch(event)?.also { stopwatch ->
            val assetType = event.data?.assetType ?: return@also

            val eventName = when (event.event.eventType) {
                // Playback state event
                PlaybackStateEvent.EVENT_TYPE -> {
                    val event = (event.event as PlaybackStateEvent)
                    PlaybackStateFieldNameTable[event.playbackState, assetType]
                }

                // Video segment event
                VideoSegmentEvent.EVENT_TYPE -> {
                    val event = (event.event as VideoSegmentEvent)
                    SegmentStateFieldNameTable[event.state(), assetType]
                }

                // Ad state event
                AdStateEvent.EVENT_TYPE -> {
                    val event = (event.event as AdStateEvent)
                    AdStateFieldNameTable[event.adState, assetType]
                }
                else -> null
            }

            // A null name means the table has no field for this state and asset type, so the
            // stopwatch is read only for mapped combinations.
            if (eventName != null) {
                // Elapsed time is cut down to whole seconds, so 90.7 seconds is stored as 90. A
                // stopped stopwatch still reports the time it has built up.
                contextData.put(eventName, stopwatch.elapsed(TimeUnit.SECONDS))
            }
        }
    }

    private fun findStopwatch(event: VideoAnalyticsEvent): Stopwatch? =
        stopwatchIdCreator.createStopwatchId(event).let(stopwatchManager::getStopwatch)
}
