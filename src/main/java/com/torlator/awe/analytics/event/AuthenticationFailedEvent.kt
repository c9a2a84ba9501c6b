/*
 * Authentication failure event carrying the MvpdDetail, error map and error.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap
import com.syladex.awe.core.auth.MvpdDetail
import com.syladex.awe.core.auth.authentication.AuthenticationError

data class AuthenticationFailedEvent(
    val mvpdDetail: MvpdDetail,
    override val authErrorMap: AuthErrorMap,
    override val error: AuthenticationError
) : AuthActionErrorEvent {
    /**
     * Set once from displayName; it sits outside the constructor, so data-class equals and
     * toString ignore it.
     */
    override val mvpdName: String = mvpdDetail.displayName
}
