package com.torlator.awe.deeplink

import android.content.Intent
import android.net.Uri

/**
 * An interface that defines how to handle deep link parsing.
 */
interface DeepLinkExtractor {

    /**
     * Extracts a [Uri] from [intent], or returns `null` if no deep link [Uri] could be determined.
     */
    fun extractUri(intent: Intent): Uri?

    /**
     * Determines whether [intent] merely opened the app, or if the [Intent.getData] contains a deep link information.
     */
    fun isDeepLink(intent: Intent): Boolean
}
