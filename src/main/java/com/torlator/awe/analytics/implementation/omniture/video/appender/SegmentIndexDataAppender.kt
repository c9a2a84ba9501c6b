/*
 * Writes the segment progress of episodes, movies and other non-clip assets into the context data
 * under "videoseg" as position:count. Both numbers come from the shared segment tracker. Events
 * with no data or with a CLIP asset leave the map untouched.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppender
import com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker
import com.torlator.awe.video.events.video.VideoSegmentEvent

class SegmentIndexDataAppender(private val segmentIndexTracker: SegmentIndexTracker) : VideoContextDataAppender {
    override fun append(contextData: MutableMap<String, Any>, event: VideoAnalyticsEvent) {
        val data = event.data
        if (data != null && data.assetType != AssetType.CLIP) {
            val appEvent = event.event
            var segmentPosition = segmentIndexTracker.segmentPosition
            // Segment event type
            if (appEvent.eventType == VideoSegmentEvent.EVENT_TYPE) {
                (appEvent as VideoSegmentEvent).run {
                    // A completed segment reports its own position instead of the tracker's; for
                    // example, a tracker at 2 of 5 and a COMPLETE event at position 3 write "3:5".
                    if (state() == VideoSegmentEvent.SegmentState.COMPLETE) {
                        segmentPosition = position()
                    }
                }
            }
            contextData["videoseg"] = "$segmentPosition:${segmentIndexTracker.segmentCount}"
        }
    }
}
