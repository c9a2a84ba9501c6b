/*
 * Extends auth action events with the error and an AuthErrorMap, so failures carry both.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap
import com.syladex.awe.core.auth.error.GeneralAuthError

interface AuthActionErrorEvent : AuthActionEvent {
    val authErrorMap: AuthErrorMap
    val error: GeneralAuthError
}
