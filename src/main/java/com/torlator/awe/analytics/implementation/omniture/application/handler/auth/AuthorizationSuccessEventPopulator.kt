/*
 * Records an authorization success under "PASS:AUTHORIZE:SUCCESS" with fixed network and status
 * entries. passmvpd and passguid are added only when they hold non-blank text. populate casts
 * without checking the type, so canPopulate must be consulted first.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthorizationSuccessEvent
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig

/**
 * Analytics calls for authorization successes.
 */
class AuthorizationSuccessEventPopulator(
    private val config: OmnitureConfig
) : AdobePassActionEventPopulator {

    override fun canPopulate(analyticsEvent: AuthActionEvent): Boolean {
        return analyticsEvent is AuthorizationSuccessEvent
    }

    override fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>) {
        analyticsEvent as AuthorizationSuccessEvent
        contextData["passnetwork"] = config.brandName
        contextData["passauthorize"] = "Authorize"
        contextData["passauthorizesuccess"] = "TRUE"
        // A null mvpdName falls back to "", so a missing or blank name leaves passmvpd unset
        // rather than written empty.
        val mvpdName = analyticsEvent.mvpdName ?: ""
        if (mvpdName.isNotBlank()) {
            contextData["passmvpd"] = mvpdName
        }

        // Unlike mvpdName, userId is read without a null fallback, and a blank ID keeps passguid
        // out of the map.
        val userId = analyticsEvent.userId
        if (userId.isNotBlank()) {
            contextData["passguid"] = userId
        }
    }

    override fun getActionName(analyticsEvent: AuthActionEvent): String {
        return "PASS:AUTHORIZE:SUCCESS"
    }
}
