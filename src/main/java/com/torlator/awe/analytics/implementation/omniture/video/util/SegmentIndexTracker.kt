/*
 * Tracks which segment of the current video is playing and how many segments it has, updating both
 * from segment events so that stopwatch ids can name the active segment. Both values start at 1
 * until events arrive.
 */
package com.torlator.awe.analytics.implementation.omniture.video.util

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent
import com.torlator.awe.video.events.video.VideoSegmentsDefinedEvent
import timber.log.Timber
import kotlin.math.min

class SegmentIndexTracker {

    var segmentPosition: Int = 1
        private set

    var segmentCount: Int = 1
        private set

    fun onEvent(event: VideoAnalyticsEvent) {

        when (event.event.eventType) {
            // Segments defined event
            VideoSegmentsDefinedEvent.EVENT_TYPE -> {
                segmentCount = (event.event as VideoSegmentsDefinedEvent).segments().size
            }

            // Video segment event
            VideoSegmentEvent.EVENT_TYPE -> {
                val segmentStateEvent = (event.event as VideoSegmentEvent)
                when (segmentStateEvent.state()) {
                    VideoSegmentEvent.SegmentState.START ->
                        segmentPosition = segmentStateEvent.position()

                    // Completing a segment moves to the next position but never past the count:
                    // with 3 segments, completing 1 gives 2, and completing 3 stays at 3.
                    VideoSegmentEvent.SegmentState.COMPLETE ->
                        segmentPosition = min(segmentStateEvent.position() + 1, segmentCount)

                    else -> {
                    }
                }
                Timber.v("Update segment -> index ($segmentPosition), count ($segmentCount)")
            }
        }
    }
}
