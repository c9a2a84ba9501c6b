/*
 * Records a successful authentication with its MVPD name and user ID.
 */
package com.torlator.awe.analytics.event

data class AuthenticationSuccessEvent(
    override val mvpdName: String,
    val userId: String
) : AuthActionEvent
