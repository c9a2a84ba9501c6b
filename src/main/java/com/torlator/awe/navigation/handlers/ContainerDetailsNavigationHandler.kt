/*
 * Opens a details screen for the container carried by a matching action: a Show goes to the show
 * details screen keyed by its asset id, a Movie goes to the video details screen keyed by its main
 * feature id, and anything else, or a null or blank id, is only logged.
 */
package com.torlator.awe.navigation.handlers

import com.torlator.awe.ShowDetailsActivity
import com.torlator.awe.VideoDetailsActivity
import com.torlator.awe.navigation.action.ContainerDetailsNavigationAction
import com.syladex.awe.atc.v5.legacy.model.asset.Movie
import com.syladex.awe.atc.v5.legacy.model.asset.Show
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler

import timber.log.Timber

class ContainerDetailsNavigationHandler : NavigationHandler {

    override fun canHandle(action: NavigationAction): Boolean {
        return action.getId() == 1497576567L
    }

    override fun handle(action: NavigationAction) {

        // Assumes canHandle returned true; any other action type makes this cast throw.
        val containerDetailsNavigationAction = action as ContainerDetailsNavigationAction

        val container = containerDetailsNavigationAction.container
        if (container is Show) {
            val assetId = container.assetId
            if (!assetId.isNullOrBlank()) {
                val intent = ShowDetailsActivity.newIntent(action.context, assetId)
                action.context.startActivity(intent)
                return
            }
        }
        if (container is Movie) {
            val mainFeatureId = container.mainFeatureId
            if (!mainFeatureId.isNullOrBlank()) {
                val intent = VideoDetailsActivity.newIntent(action.context, mainFeatureId)
                action.context.startActivity(intent)
                return
            }
        }
        // Reached when the container is neither type or its id is null or blank.
        Timber.w("cannot navigate with container $container")
    }
}
