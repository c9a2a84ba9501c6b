/*
 * Wraps a set of Google Analytics handlers so the wrapper is itself a Set, with every Set call
 * delegated to the given set. A factory wires the auth, page and share handlers from shared
 * collaborators. The result fits the controller's constructor, which scans it for the first
 * handler that accepts each event.
 */
package com.torlator.awe.analytics.implementation.google.application.handler

import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsEventHandler
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsScreenNameMapper
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator

/**
 * A set of EventHandlers specific to this Application.
 */
class GoogleAnalyticsEventHandlers(delegate: Set<GoogleAnalyticsEventHandler>) : Set<GoogleAnalyticsEventHandler> by delegate {

    /**
     * Static factory method to create GoogleAnalyticsEventHandlers with default values. This function serves as a good
     * starting point for building the set.
     */
    companion object {
        /**
         * The auth and share handlers get the same controller and event data generator instances,
         * so both report through one controller.
         */
        fun createWithDefaultValues(
            controller: GoogleAnalyticsController,
            eventDataGenerator: GoogleAnalyticsEventDataGenerator,
            authActionNameMapper: GoogleAnalyticsAuthActionNameMapper,
            screenNameMapper: GoogleAnalyticsScreenNameMapper,
            errorDialogMessagePopulator: AuthErrorDialogMessagePopulator
        ): GoogleAnalyticsEventHandlers {
            // A hash set has no fixed iteration order, so the controller's first-match search
            // cannot rely on the order written here.
            return GoogleAnalyticsEventHandlers(hashSetOf<GoogleAnalyticsEventHandler>(
                GoogleAnalyticsAuthEventHandler(controller, authActionNameMapper, eventDataGenerator, errorDialogMessagePopulator),
                GoogleAnalyticsPageEventHandler(controller, screenNameMapper),
                GoogleAnalyticsShareEventHandler(controller, eventDataGenerator)
            ))
        }

    }
}
