/*
 * Turns an authentication or authorization event into a fixed action-name string based on the
 * event's runtime type.
 */
package com.torlator.awe.analytics.implementation.google.application.mapper

import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthenticationFailedEvent
import com.torlator.awe.analytics.event.AuthenticationSuccessEvent
import com.torlator.awe.analytics.event.AuthorizationFailedEvent
import com.torlator.awe.analytics.event.AuthorizationSuccessEvent
import com.torlator.awe.analytics.event.MvpdSelectedEvent

class GoogleAnalyticsAuthActionNameMapper {

    /**
     * The type checks run in order and the first match wins. Any other AuthActionEvent subtype
     * gets an empty string rather than an exception. Callers therefore have to treat "" as meaning
     * no name was found.
     */
    fun getActionName(authActionEvent: AuthActionEvent): String {
        return if (authActionEvent is MvpdSelectedEvent) {
            "Adobe Pass MVPD Selected"
        } else if (authActionEvent is AuthenticationSuccessEvent) {
            "Adobe Pass Authenticate Success"
        } else if (authActionEvent is AuthenticationFailedEvent) {
            "Adobe Pass Authenticate Fail"
        } else if (authActionEvent is AuthorizationSuccessEvent) {
            "Adobe Pass Authorize Success"
        } else if (authActionEvent is AuthorizationFailedEvent) {
            "Adobe Pass Authorize Fail"
        } else {
            ""
        }
    }
}
