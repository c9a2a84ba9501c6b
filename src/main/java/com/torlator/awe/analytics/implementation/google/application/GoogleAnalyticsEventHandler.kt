/*
 * Handler contract: the dispatcher calls handle only on an event for which canHandle returned
 * true.
 */
package com.torlator.awe.analytics.implementation.google.application

import com.torlator.awe.analytics.event.AnalyticsEvent

/**
 * Interface for handling GoogleAnalyticsEvents.
 */
interface GoogleAnalyticsEventHandler {

    fun canHandle(analyticsEvent: AnalyticsEvent): Boolean

    fun handle(analyticsEvent: AnalyticsEvent)
}
