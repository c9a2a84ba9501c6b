package com.torlator.awe.deeplink.intentbuilder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class DeepLinkEntryBuilderHelper(
        private val homeActivityClass: Class<out Activity>
) {

    /**
     * We expect the videoId to be the second segment of the path.
     */
    fun getVideoIdFromUri(uri: Uri) =
            with(uri.pathSegments) {
                // For `/video/42`, the segments are [`video`, `42`] and this returns `42`. Later
                // segments are ignored, and a single segment gives null.
                if (size >= 2) {
                    // it starts with video/[videoId]
                    get(1)
                } else {
                    null
                }
            }

    /**
     * We expect the containerId to be the second segment of the path.
     */
    fun getContainerIdFromUri(uri: Uri) =
            with(uri.pathSegments) {
                if (size >= 2) {
                    // it starts with shows/[containerId]
                    get(1)
                } else {
                    null
                }
            }

    /**
     * Returns null when the `referrer` parameter is absent.
     */
    fun getReferralFromUri(uri: Uri) = uri.getQueryParameter(QUERY_VALUE_REFERRAL)

    fun hasWebScheme(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // The comparison is case-sensitive. A URL without a scheme gives null and so returns
        // false.
        return scheme == "http" || scheme == "https"
    }

    /**
     * REORDER_TO_FRONT brings an existing home activity forward instead of stacking a new one.
     */
    fun newHomeIntent(context: Context) =
            Intent(context, homeActivityClass).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

    /**
     * No component is set, so the system picks which app handles the uri.
     */
    fun newExternalIntent(uri: Uri) = Intent(Intent.ACTION_VIEW).apply { data = uri }

    companion object {
        private const val QUERY_VALUE_REFERRAL = "referrer"
    }
}
