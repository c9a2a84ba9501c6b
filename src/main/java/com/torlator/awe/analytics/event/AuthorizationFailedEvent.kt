/*
 * Describes a failed authorization and derives the error map and MVPD name from a provider that
 * may be null.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap
import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authorization.AuthorizationException

data class AuthorizationFailedEvent(
    val authProvider: AuthProvider?,
    val userId: String?,
    val video: Video?,
    override val error: AuthorizationException
) : AuthActionErrorEvent {

    /**
     * Body properties are evaluated once and left out of equals and copy; with no provider, a new
     * AuthErrorMap() is used.
     */
    override val authErrorMap = authProvider?.authErrorMap ?: AuthErrorMap()
    override val mvpdName = authProvider?.displayName
}
