/*
 * Opens the show details screen for the container id carried by a matching action, logging a
 * warning when that id is null or blank.
 */
package com.torlator.awe.navigation.handlers

import com.torlator.awe.ShowDetailsActivity
import com.torlator.awe.navigation.action.ShowDetailsNavigationAction
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler

import timber.log.Timber

class ShowDetailsNavigationHandler : NavigationHandler {

    override fun canHandle(action: NavigationAction): Boolean {
        return action.getId() == 1441353733L
    }

    override fun handle(action: NavigationAction) {
        val showDetailsNavigationAction = action as ShowDetailsNavigationAction
        // A null or blank id is caught here, so the details screen is never started without one.
        if (!showDetailsNavigationAction.containerId.isNullOrBlank()) {
            val intent = ShowDetailsActivity.newIntent(action.context, showDetailsNavigationAction.containerId)
            action.context.startActivity(intent)
        } else {
            Timber.w("ContainerId cannot be empty!")
        }
    }
}
