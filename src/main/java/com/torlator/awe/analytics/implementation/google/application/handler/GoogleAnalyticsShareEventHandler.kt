/*
 * Reports share events by asking the event data generator for a list of event data under a fixed
 * action name and sending each item to the controller.
 */
package com.torlator.awe.analytics.implementation.google.application.handler

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.ShareEvent
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsEventHandler
import timber.log.Timber

class GoogleAnalyticsShareEventHandler(
    private val controller: GoogleAnalyticsController,
    private val eventDataGenerator: GoogleAnalyticsEventDataGenerator
) : GoogleAnalyticsEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent): Boolean {
        return analyticsEvent is ShareEvent
    }

    override fun handle(analyticsEvent: AnalyticsEvent) {
        val actionName = "Social Share"
        // If the generator returns an empty list, nothing is tracked for that share, and each item
        // is logged at debug level before it is sent.
        eventDataGenerator.retrieveEventDataList(actionName, analyticsEvent).forEach { event ->
            Timber.d("event data ($event)")
            controller.trackEvent(event)
        }
    }
}
