/*
 * Describes a successful authorization and takes the MVPD name from the provider's display name.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

data class AuthorizationSuccessEvent(
    val authProvider: AuthProvider,
    val userId: String,
    val video: Video?
) : AuthActionEvent {
    /**
     * Because it is declared in the body, it is excluded from equals, hashCode and copy.
     */
    override val mvpdName: String? = authProvider.displayName
}
