package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.torlator.awe.ShowsActivity

class ShowListDeepLinkEntryBuilder(
        private val deepLinkEntryBuilderHelper: DeepLinkEntryBuilderHelper
) : AbstractDeepLinkEntryBuilder() {

    override val path = "shows"

    /**
     * The Uri is unused, so the result is always these two intents in this order.
     */
    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {
        val intents = mutableListOf<Intent>()

        // home intent
        intents.add(deepLinkEntryBuilderHelper.newHomeIntent(context))
        // show list intent
        intents.add(ShowsActivity.newIntent(context))

        return intents.toTypedArray()
    }
}
