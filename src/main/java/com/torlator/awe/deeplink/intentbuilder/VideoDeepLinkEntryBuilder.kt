package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.torlator.awe.deeplink.DeepLinkVideoProxyActivity

/**
 * A [DeepLinkEntryBuilder] implementation that builds a series of intents in order to replicate the backstack that
 * would exist if the user started at the home activity and navigated to the [DeepLinkVideoProxyActivity] for the video
 * represented by the given [Uri].
 */
class VideoDeepLinkEntryBuilder(
        private val deepLinkEntryBuilderHelper: DeepLinkEntryBuilderHelper
) : AbstractDeepLinkEntryBuilder() {

    override val path = "video/*"

    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {

        val intents = mutableListOf<Intent>()

        // home intent
        intents.add(deepLinkEntryBuilderHelper.newHomeIntent(context))

        // deeplink: scheme://video/[videoId]
        // we expect the videoId to be the second segment of the path
        deepLinkEntryBuilderHelper.getVideoIdFromUri(uri)?.let {
            // The proxy chooses the screen from the authentication state. Without a video id, the
            // array holds only the home intent.
            intents.add(DeepLinkVideoProxyActivity.newIntent(context, videoId = it))
        }

        return intents.toTypedArray()
    }
}
