package com.torlator.awe.notification.urban.analytics

import com.torlator.awe.analytics.event.AnalyticsEvent

/**
 * Interface defining Urban Airship mappers for Analytics Events
 */
interface UrbanAirShipAnalyticsEventMapper {
    /**
     * Gets the event, name and properties for urban airship using the [analyticsEvent].
     * Returns null [UrbanEventInfo] if the event is not supported.
     */
    fun getUrbanEventInfo(analyticsEvent: AnalyticsEvent): UrbanEventInfo?
}
