/*
 * Opens the watchlist queued-video screen for a subscribed container, passing its asset id and
 * title as intent extras.
 */
package com.torlator.awe.navigation.handlers

import android.content.Intent

import com.torlator.awe.navigation.action.SubscribedContainerNavigationAction
import com.torlator.awe.ui.watchlist.WatchlistQueuedVideoActivity
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler

class SubscribedContainerNavigationHandler : NavigationHandler {

    override fun canHandle(action: NavigationAction): Boolean {
        return action.getId() == 1501256916L
    }

    override fun handle(action: NavigationAction) {
        // Assumes canHandle matched, since the cast throws for any other action type.
        val subscribedContainer =
            (action as SubscribedContainerNavigationAction).subscribedContainer.container()

        val intent = Intent(action.context, WatchlistQueuedVideoActivity::class.java)
        // Both values are put as given; neither the id nor the title is checked for null or blank
        // before launching.
        intent.putExtra("EXTRA_SUBSCRIBED_CONTAINER_ID", subscribedContainer.assetId)
        intent.putExtra(
            "EXTRA_SUBSCRIBED_CONTAINER_TITLE",
            subscribedContainer.generalInfo.title
        )
        action.context.startActivity(intent)
    }
}
