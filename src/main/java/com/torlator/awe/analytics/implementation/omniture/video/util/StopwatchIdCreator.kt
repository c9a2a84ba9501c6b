/*
 * Builds the key under which StopwatchManager keeps a stopwatch for an analytics event. Ads get
 * "ad-" followed by their ad id. Other events get the asset id joined to a segment index, such as
 * "abc-2" for segment 2 of asset abc.
 */
package com.torlator.awe.analytics.implementation.omniture.video.util

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.util.adInformation
import com.torlator.awe.video.events.ads.AdEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent
import timber.log.Timber

class StopwatchIdCreator(
    private val segmentIndexTracker: SegmentIndexTracker
    ) {

    fun createStopwatchId(event: VideoAnalyticsEvent): String =
        event.event.let { analyticsEvent ->
            when (analyticsEvent) {

                is AdEvent -> {
                    Timber.v("[createStopwatchId] create AD stop watch ($analyticsEvent)")

                    // Ads without ad information all share one id.
                    val adId = analyticsEvent.adInformation()?.adId() ?: ""
                    "ad-$adId"
                }

                else ->
                    if (event.data == null) {
                        Timber.w("[createStopwatchId] Data is null trying to create a an id")
                        ""
                    } else {
                        var segmentIndex = segmentIndexTracker.segmentPosition
                        // Video segment event
                        if (VideoSegmentEvent.EVENT_TYPE == analyticsEvent.eventType) {
                            val segmentEvent = (analyticsEvent as VideoSegmentEvent)
                            // On COMPLETE the event's own position is used instead of the
                            // tracker's, because the tracker moves to the next segment on
                            // COMPLETE. This keeps the id on the segment that just ended, even
                            // when the tracker has already handled the event.
                            if (segmentEvent.state() == VideoSegmentEvent.SegmentState.COMPLETE) {
                                segmentIndex = segmentEvent.position()
                            }
                        }

                        "${event.data.assetId}-${segmentIndex}"
                    }
            }
        }
}
