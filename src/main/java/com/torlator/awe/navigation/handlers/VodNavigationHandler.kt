/*
 * Starts video playback for a matching action through the video request screen, unless the helper
 * says a wifi-only dialog should be shown, in which case the hosting activity shows that dialog
 * instead.
 */
package com.torlator.awe.navigation.handlers

import com.torlator.awe.BaseActivity
import com.torlator.awe.auth.VideoRequestHandlerActivity
import com.torlator.awe.navigation.VideoNavigationHelper
import com.torlator.awe.navigation.action.VodNavigationAction
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler

import timber.log.Timber

class VodNavigationHandler(private val videoNavigationHelper: VideoNavigationHelper) : NavigationHandler {

    override fun canHandle(action: NavigationAction): Boolean {
        // The context must be a BaseActivity, which lets handle cast it to show the dialog.
        return action.getId() == 1441353756L && action.context is BaseActivity
    }

    override fun handle(action: NavigationAction) {
        Timber.v("[handle] action= %s", action)

        val vodNavigationAction = action as VodNavigationAction

        if (videoNavigationHelper.shouldShowWifiOnlyDialog()) {
            (action.context as BaseActivity).showVideoOverWifiOnlyDialog()
        } else {
            // Passes the asset id, whether the launch came from autoplay, and whether playback
            // should start paused.
            val intent = VideoRequestHandlerActivity.newIntent(
                action.context,
                vodNavigationAction.getVideoAssetId(),
                vodNavigationAction.isLaunchedByAutoPlay(),
                vodNavigationAction.shouldStartPaused()
            )
            action.context.startActivity(intent)
        }
    }
}
