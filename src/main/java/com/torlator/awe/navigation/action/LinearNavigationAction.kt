package com.torlator.awe.navigation.action

import android.content.Context
import com.syladex.awe.core.navigation.NavigationAction

/**
 * [NavigationAction] to start watching Linear Video.
 *
 * @param startPaused If set to true, playback will be paused initially.
 * @param castEnabled Whether casting is enabled for playback.
 */
class LinearNavigationAction(context: Context, val startPaused: Boolean, val castEnabled: Boolean) :
    NavigationAction(context) {
    /**
     * LinearNavigationHandler matches this ID, then casts the action to LinearNavigationAction, so
     * no other action may reuse it.
     */
    companion object {
        const val ID = 1432311972L
    }

    override fun getId(): Long = ID
}
