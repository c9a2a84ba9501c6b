/*
 * Pairs a Uri pattern, an authority plus a path, with the intents built for Uris that match it.
 */
package com.torlator.awe.deeplink.intentbuilder

import android.content.Context
import android.content.Intent
import android.net.Uri

interface DeepLinkEntryBuilder {
    fun buildIntent(context: Context, uri: Uri): Array<Intent>
    val authority: String
    val path: String
}
