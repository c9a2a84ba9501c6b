/*
 * Routes Linear playback actions: canHandle accepts only actions whose id equals
 * LinearNavigationAction.ID. handle either shows the Wi-Fi-only dialog or starts the Linear video
 * request activity. VideoNavigationHelper decides which branch runs, and the dialog branch needs
 * the action's context to be a BaseActivity.
 */
package com.torlator.awe.navigation

import com.torlator.awe.BaseActivity
import com.torlator.awe.auth.LinearVideoRequestHandlerActivity
import com.torlator.awe.navigation.action.LinearNavigationAction
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler
import timber.log.Timber

/**
 * [NavigationHandler] implementation that handles navigating to begin for Linear playback.
 */
class LinearNavigationHandler(
    private val videoNavigationHelper: VideoNavigationHelper
) : NavigationHandler {

    override fun canHandle(action: NavigationAction): Boolean {
        return action.getId() == LinearNavigationAction.ID
    }

    override fun handle(action: NavigationAction) {
        Timber.v("[handle] action= %s", action)

        if (videoNavigationHelper.shouldShowWifiOnlyDialog()) {
            // A context that is not a BaseActivity throws IllegalStateException instead of
            // skipping the dialog.
            val activity: BaseActivity = action.context as? BaseActivity
                ?: throw IllegalStateException("Live is being started by an activity that is not extending from BaseActivity.")
            activity.showVideoOverWifiOnlyDialog()
        } else {
            // Start the watch flow for Linear.
            if (action.getId() == LinearNavigationAction.ID) {
                // This cast relies on the id check above, so any action reporting this id must be
                // a LinearNavigationAction.
                val linearAction = action as LinearNavigationAction
                val intent = LinearVideoRequestHandlerActivity.getIntent(
                    action.context,
                    linearAction.castEnabled,
                    linearAction.startPaused
                )
                action.context.startActivity(intent)
            }
        }
    }
}
