/*
 * Maps an authentication-failure event to the Omniture action "PASS:AUTHENTICATE:FAIL" and its
 * context-data entries. Callers must check canPopulate before calling populate, because populate
 * casts the event to AuthenticationFailedEvent and throws ClassCastException for any other
 * subtype.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthenticationFailedEvent
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig

/**
 * Analytics calls for authentication failures.
 */
class AuthenticationFailedEventPopulator(
    private val config: OmnitureConfig
) : AdobePassActionEventPopulator {

    override fun canPopulate(analyticsEvent: AuthActionEvent): Boolean {
        return analyticsEvent is AuthenticationFailedEvent
    }

    override fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>) {
        // Destructuring takes the event's first component, and that value's displayName becomes
        // the passmvpd entry.
        val (selectedMvpd) = analyticsEvent as AuthenticationFailedEvent
        contextData["passnetwork"] = config.brandName
        contextData["passmvpd"] = selectedMvpd.displayName
        contextData["passauthen"] = "Not Authenticated"
        contextData["passauthenfail"] = "TRUE"
    }

    override fun getActionName(analyticsEvent: AuthActionEvent): String {
        return "PASS:AUTHENTICATE:FAIL"
    }
}
