/*
 * Reports a page event as a screen view by looking up its page id in the screen name mapper and
 * passing the name found to the controller's screen tracking.
 */
package com.torlator.awe.analytics.implementation.google.application.handler

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.PageEvent
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsEventHandler
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper
import timber.log.Timber

/**
 * Import making google analytics log to the specific screen names for specific analytics events
 */
class GoogleAnalyticsPageEventHandler constructor(
    private val controller: GoogleAnalyticsController,
    private val screenNameMapper: GoogleAnalyticsScreenNameMapper
) : GoogleAnalyticsEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent): Boolean {
        // Page ids missing from the mapper are refused, so the controller logs them as unhandled
        // and tracks no screen.
        return analyticsEvent is PageEvent && screenNameMapper.containsKey(analyticsEvent.pageId)
    }

    /**
     * The unchecked cast relies on canHandle having accepted the event first, and any non-page
     * event throws here.
     */
    override fun handle(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as PageEvent).let {
            screenNameMapper[analyticsEvent.pageId].let { screenName ->
                Timber.d("[handle] Screen name: " + screenName)
                controller.trackScreen(screenName)
            }
        }
    }
}
