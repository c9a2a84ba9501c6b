/*
 * Records the chosen MVPD and exposes its display name as mvpdName.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.core.auth.MvpdDetail

data class MvpdSelectedEvent(
    val mvpdDetail: MvpdDetail
) : AuthActionEvent {
    override val mvpdName: String = mvpdDetail.displayName
}
