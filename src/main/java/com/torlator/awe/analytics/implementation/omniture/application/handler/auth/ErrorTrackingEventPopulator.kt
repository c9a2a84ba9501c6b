/*
 * Handles every AuthActionErrorEvent and stores the error text that the dialog message populator
 * builds from the event's error and error map under the "error" key. Unlike the other populators,
 * it chooses its action name from the concrete event subtype and writes no network or MVPD
 * entries.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionErrorEvent
import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthenticationFailedEvent
import com.torlator.awe.analytics.event.AuthorizationFailedEvent
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator

/**
 * Analytics calls for auth errors.
 */
class ErrorTrackingEventPopulator(
    private val messagePopulator: AuthErrorDialogMessagePopulator
) : AdobePassActionEventPopulator {

    override fun canPopulate(analyticsEvent: AuthActionEvent): Boolean {
        return analyticsEvent is AuthActionErrorEvent
    }

    override fun getActionName(analyticsEvent: AuthActionEvent): String {
        // This choice does not require the event to be an AuthActionErrorEvent, so it returns a
        // name for any AuthActionEvent; any unmatched type gets "GENERAL ERROR".
        return when (analyticsEvent) {
            is AuthenticationFailedEvent -> "USER NOT AUTHENTICATED ERROR"
            is AuthorizationFailedEvent -> "USER NOT AUTHORIZED ERROR"
            else -> "GENERAL ERROR"
        }
    }

    override fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>) {
        analyticsEvent as AuthActionErrorEvent
        val dialogString = messagePopulator.populateMappedMessage(
            analyticsEvent.error,
            analyticsEvent.authErrorMap
        )
        contextData["error"] = dialogString.body()
    }
}
