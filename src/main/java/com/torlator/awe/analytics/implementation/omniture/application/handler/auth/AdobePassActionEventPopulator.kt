package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.event.AuthActionEvent

/**
 * Populates events specific to AdobePass and Omniture setup.
 *
 *
 * Param MUST be a subclass of [AuthActionEvent]
 */
interface AdobePassActionEventPopulator {

    /**
     * Callers must check canPopulate first, because the implementations cast the event and throw
     * ClassCastException on other types.
     */
    fun populate(analyticsEvent: AuthActionEvent, contextData: MutableMap<String, Any>)

    fun canPopulate(analyticsEvent: AuthActionEvent): Boolean

    fun getActionName(analyticsEvent: AuthActionEvent): String
}
