package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A [DeepLinkEntryBuilder] implementation that simply builds an intent to launch the home activity.
 */
class HomeDeepLinkEntryBuilder(
        private val deepLinkEntryBuilderHelper: DeepLinkEntryBuilderHelper
) : AbstractDeepLinkEntryBuilder() {

    override val path = "home"

    /**
     * The uri is ignored. Any link routed here yields just the home screen.
     */
    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {
        return arrayOf(deepLinkEntryBuilderHelper.newHomeIntent(context))
    }
}
