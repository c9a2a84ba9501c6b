/*
 * Holds the video count, the hours before prompting again, and two Play Store links, which the
 * companion builds from a package name along with default numbers.
 */
package com.torlator.awe.brag

import android.net.Uri

data class BragConfiguration(
    val numberOfVideosToWatch: Int,
    val hoursBeforeReprompt: Int,
    val storeUri: Uri,
    val webViewUri: Uri
) {
    companion object {

        @JvmStatic
        fun createDefaultValue(packageName: String): BragConfiguration {
            // storeUri uses the market scheme for the store app, and webViewUri is the matching
            // https page for the same package id.
            val storeUri = Uri.parse("market://details?id=$packageName")
            val webViewUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            return BragConfiguration(
                numberOfVideosToWatch = 2,
                hoursBeforeReprompt = 48,
                storeUri = storeUri,
                webViewUri = webViewUri
            )
        }
    }
}
