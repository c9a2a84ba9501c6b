/*
 * Carries a SubscribedContainer inside a NavigationAction. Every instance returns the same fixed
 * ID from getId, and handlers compare against it to decide whether to act.
 */
package com.torlator.awe.navigation.action

import android.content.Context
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer

/**
 * [NavigationAction] for a [SubscribedContainer].
 */
class SubscribedContainerNavigationAction(context: Context, val subscribedContainer: SubscribedContainer) : NavigationAction(context) {

    companion object {
        const val ID = 1501256916L
    }

    override fun getId(): Long = ID
}
