/*
 * Turns an authentication-success event into the "PASS:AUTHENTICATE:SUCCESS" action and its
 * Omniture context data. populate casts the event without checking its type, so it depends on
 * canPopulate having returned true first.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthenticationSuccessEvent
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig

/**
 * Analytics calls for authentication successes.
 */
class AuthenticationSuccessEventPopulator(
    private val config: OmnitureConfig
) : AdobePassActionEventPopulator {

    override fun canPopulate(analyticsEvent: AuthActionEvent): Boolean {
        return analyticsEvent is AuthenticationSuccessEvent
    }

    override fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>) {
        // Destructuring binds by position (component1, then component2), not by name, so the local
        // names here do not decide which values end up in passmvpd and passguid.
        val (mvpdName, userGuid) = analyticsEvent as AuthenticationSuccessEvent
        contextData["passnetwork"] = config.brandName
        contextData["passmvpd"] = mvpdName
        contextData["passauthen"] = "Authenticated"
        contextData["passguid"] = userGuid
        contextData["passauthensuccess"] = "TRUE"
    }

    override fun getActionName(analyticsEvent: AuthActionEvent): String {
        return "PASS:AUTHENTICATE:SUCCESS"
    }
}
