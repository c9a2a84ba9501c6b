package com.torlator.awe.navigation.action

import android.content.Context
import com.syladex.awe.core.navigation.NavigationAction

/**
 * [NavigationAction] to show the details of a show.
 *
 * @constructor
 * Sets the ID of the show for which details should be loaded.
 * @param containerId ID of the show for which more information should be fetched.
 */
class ShowDetailsNavigationAction(context: Context, val containerId: String) : NavigationAction(context) {
    /**
     * Handlers compare against this fixed ID, so it must differ from every other action's ID.
     */
    companion object {
        const val ID = 1441353733L
    }

    override fun getId(): Long = ID
}
