/*
 * Contract for one event handler; the application handler calls handle only after canHandle
 * returns true.
 */
package com.torlator.awe.analytics.implementation.omniture.application

import com.torlator.awe.analytics.event.AnalyticsEvent

interface OmnitureEventHandler {

    fun canHandle(analyticsEvent: AnalyticsEvent): Boolean

    fun handle(analyticsEvent: AnalyticsEvent)
}
