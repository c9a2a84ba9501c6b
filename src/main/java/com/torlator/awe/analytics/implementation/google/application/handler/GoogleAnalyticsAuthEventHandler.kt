package com.torlator.awe.analytics.implementation.google.application.handler

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.AuthActionErrorEvent
import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.implementation.google.Category
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsController
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventData
import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsEventDataGenerator
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsEventHandler
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAnalyticsAuthActionNameMapper
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator

/**
 * Import making google analytics log auth action events. The authAction from the event is resolved to an action name
 * which is used to generate the event data. Errors in the event are also logged as a separate event.
 */
class GoogleAnalyticsAuthEventHandler(
    private val controller: GoogleAnalyticsController,
    private val authActionNameMapper: GoogleAnalyticsAuthActionNameMapper,
    private val eventDataGenerator: GoogleAnalyticsEventDataGenerator,
    private val errorDialogMessagePopulator: AuthErrorDialogMessagePopulator
) : GoogleAnalyticsEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent): Boolean {
        return analyticsEvent is AuthActionEvent
    }

    /**
     * Action events are tracked first. An error event is tracked only if the event also passes the
     * AuthActionEvent cast.
     */
    override fun handle(analyticsEvent: AnalyticsEvent) {

        (analyticsEvent as? AuthActionEvent)?.let {

            // handle logging action
            authActionNameMapper.getActionName(it).let { actionName ->
                // log the Event
                eventDataGenerator.retrieveEventDataList(actionName, analyticsEvent).forEach {
                    // Each entry becomes its own tracked event. An empty list tracks nothing.
                    controller.trackEvent(it)
                }
            }

            // handle logging error here if anything is defined
            (analyticsEvent as? AuthActionErrorEvent)?.let { errorEvent ->
                errorDialogMessagePopulator.populateMappedMessage(errorEvent.error, errorEvent.authErrorMap).run {
                    // Adds one ERROR event whose last value is the body of the message mapped from
                    // the auth error.
                    controller.trackEvent(GoogleAnalyticsEventData(Category.ERROR, "Error Tracking", body()))
                }
            }
        }
    }
}
