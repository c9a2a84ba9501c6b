package com.torlator.awe.navigation

import android.content.Context
import com.syladex.awe.android.util.NetworkTools
import com.syladex.awe.core.options.user.UserOptions

/**
 * Helper that decides whether video playback has to wait for a Wi-Fi connection.
 */
class VideoNavigationHelper(
    val context: Context,
    val userOptions: UserOptions
) {

    /**
     * True only when Wi-Fi-only playback applies and the device is not on Wi-Fi.
     */
    fun shouldShowWifiOnlyDialog(): Boolean {
        // Falls back to true, so Wi-Fi-only is the default when the option is unset.
        val videoOverWifiOnly = userOptions.retrieveOption(UserOptions.VIDEO_OVER_WIFI_ONLY)
            .or(true)
        return videoOverWifiOnly && !NetworkTools.isWifiConnected(context)
    }
}
