/*
 * Contract that turns a deep link Uri into an ordered intent array.
 */
package com.torlator.awe.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

interface DeepLinkFactory {
    fun buildIntent(context: Context, uri: Uri): Array<Intent>
}
