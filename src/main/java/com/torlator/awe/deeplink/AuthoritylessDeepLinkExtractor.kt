package com.torlator.awe.deeplink

import android.content.Intent
import android.net.Uri

/**
 * A [DeepLinkExtractor] implementation that facilitates parsing of a [Uri] from an authorityless deep link. Essentially this
 * just means that we [Uri.parse] the [Intent.getDataString], while pre-processing the data string to add an additional forward slash
 * to the [Uri.getScheme] delimiter (i.e. `://` becomes `:///`).
 * This facilitates handling of deep links such as `awe://videos/1234` by considering the host to be `videos` instead of the authority.
 */
class AuthoritylessDeepLinkExtractor : DeepLinkExtractor {

    override fun extractUri(intent: Intent): Uri? {

        // Returns null when the intent carries no data.
        return intent.dataString?.let {

            // pre-process the string, replacing `://` with `:///`
            val fixed = it.replace("://", ":///")

            // parse the string as a uri
            Uri.parse(fixed)
        }
    }

    /**
     * True for any intent with data, even data that no builder matches.
     */
    override fun isDeepLink(intent: Intent): Boolean {

        // for simplicity consider all intents having data to be deep links (the data will be the deep link uri)
        return intent.data != null
    }
}
