/*
 * Answers the "live" path with a home intent followed by the live player intent, ordered bottom to
 * top as a backstack.
 */
package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.torlator.awe.ui.linear.LinearActivity

class LivePlayerDeepLinkEntryBuilder(
        private val deepLinkEntryBuilderHelper: DeepLinkEntryBuilderHelper
) : AbstractDeepLinkEntryBuilder() {

    override val path = "live"

    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {
        // The Uri is not read, so any live link yields the same two intents.
        val intents = mutableListOf<Intent>()

        // home intent
        intents.add(deepLinkEntryBuilderHelper.newHomeIntent(context))
        // live player intent

        intents.add(LinearActivity.newIntent(context))

        return intents.toTypedArray()
    }
}
