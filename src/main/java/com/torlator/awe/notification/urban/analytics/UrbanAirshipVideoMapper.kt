package com.torlator.awe.notification.urban.analytics

import com.torlator.awe.analytics.event.VideoAnalyticsEvent

/**
 * Takes VideoAnalyticsEvent rather than AnalyticsEvent. Null means nothing is sent.
 */
interface UrbanAirshipVideoMapper {
    /**
     * Maps a [videoAnalyticsEvent] to [UrbanEventInfo]
     * Returns null if the event is unsupported
     */
    fun getUrbanEventInfo(videoAnalyticsEvent: VideoAnalyticsEvent): UrbanEventInfo?
}
