/*
 * Records an authorization failure under "PASS:AUTHORIZE:FAIL". The network, not-authorized status
 * and passauthorizefail flag are always written, while passmvpd and passguid are added only when
 * they hold non-blank text. The cast in populate assumes canPopulate has already returned true.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthorizationFailedEvent
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig

/**
 * Analytics calls for authorization failures.
 */
class AuthorizationFailedEventPopulator(
    private val config: OmnitureConfig
) : AdobePassActionEventPopulator {

    override fun canPopulate(analyticsEvent: AuthActionEvent): Boolean {
        return analyticsEvent is AuthorizationFailedEvent
    }

    override fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>) {
        analyticsEvent as AuthorizationFailedEvent
        contextData["passnetwork"] = config.brandName
        // A null MVPD name becomes an empty string, so null, empty and whitespace-only names all
        // fail isNotBlank and leave passmvpd out of the map instead of storing a blank value.
        val mvpdName = analyticsEvent.mvpdName ?: ""
        if (mvpdName.isNotBlank()) {
            contextData["passmvpd"] = mvpdName
        }
        contextData["passauthorize"] = "Not Authorized"
        contextData["passauthorizefail"] = "TRUE"

        // The same rule applies to the user ID: null or a value such as "  " leaves passguid
        // absent.
        val userId = analyticsEvent.userId ?: ""
        if (userId.isNotBlank()) {
            contextData["passguid"] = userId
        }
    }

    override fun getActionName(analyticsEvent: AuthActionEvent): String {
        return "PASS:AUTHORIZE:FAIL"
    }
}
