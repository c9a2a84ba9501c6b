package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.torlator.awe.ShowDetailsActivity

class ShowDeepLinkEntryBuilder(
        private val deepLinkEntryBuilderHelper: DeepLinkEntryBuilderHelper
) : AbstractDeepLinkEntryBuilder() {

    /**
     * This matches `shows/<slug>`, while a bare `shows` goes to ShowListDeepLinkEntryBuilder.
     */
    override val path = "shows/*"

    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {
        val intents = mutableListOf<Intent>()

        // home intent
        intents.add(deepLinkEntryBuilderHelper.newHomeIntent(context))
        // show details intent

        // deeplink: websiteadress/shows/[show-slug]
        deepLinkEntryBuilderHelper.getContainerIdFromUri(uri)?.let {
            // If no id can be read, the array holds only the home intent.
            intents.add(ShowDetailsActivity.newIntent(context, it))
        }

        return intents.toTypedArray()
    }
}
