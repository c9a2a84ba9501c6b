/*
 * Answers the "movies" path with the home intent first and the movie list intent on top, ignoring
 * the rest of the Uri.
 */
package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.torlator.awe.MoviesActivity

class MovieListDeepLinkEntryBuilder(
        private val deepLinkEntryBuilderHelper: DeepLinkEntryBuilderHelper
) : AbstractDeepLinkEntryBuilder() {

    override val path = "movies"

    /**
     * Always returns exactly two intents, with home at index 0.
     */
    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {
        val intents = mutableListOf<Intent>()

        // home intent
        intents.add(deepLinkEntryBuilderHelper.newHomeIntent(context))
        // movie list intent
        intents.add(MoviesActivity.newIntent(context))

        return intents.toTypedArray()
    }
}
