/*
 * Writes the ad id under the "videoadid" key of the video context data when an ad state event
 * reports one of a fixed set of states. Every other event passes through and leaves the map
 * untouched.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppender
import com.torlator.awe.analytics.util.adInformation
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.ads.indie.AdStateEvent.AdState

class VideoAdIdAppender : VideoContextDataAppender {

    companion object {
        private val AD_STATES =
            setOf(AdState.STARTED, AdState.FOLLOWED, AdState.COMPLETED)
    }

    override fun append(contextData: MutableMap<String, Any>, event: VideoAnalyticsEvent) {

        when (event.event.eventType) {
            // Ad state event
            AdStateEvent.EVENT_TYPE -> {
                val adStateEvent = (event.event as AdStateEvent)

                // Only STARTED, FOLLOWED and COMPLETED qualify, and an event with no ad
                // information writes nothing.
                if (AD_STATES.contains(adStateEvent.adState)) {
                    adStateEvent.adInformation()
                        ?.let { contextData["videoadid"] = it.adId() }
                }
            }
        }
    }
}
