/*
 * Dispatches a Uri to the entry builder whose authority and path it matches, falling back to the
 * default builder when none match.
 */
package com.torlator.awe.deeplink

import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri

import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilder

class UriMatcherDeepLinkFactory(
        private val defaultBuilder: DeepLinkEntryBuilder,
        builders: Collection<DeepLinkEntryBuilder>
) : DeepLinkFactory {

    private val deepLinkEntryBuilders = mutableListOf<DeepLinkEntryBuilder>().apply {
        addAll(builders)
    }

    /**
     * Each builder's list index is its match code, so the collection's order links codes to
     * builders.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        deepLinkEntryBuilders.forEachIndexed { index, builder ->
            addURI(builder.authority, builder.path, index)
        }
    }

    override fun buildIntent(context: Context, uri: Uri): Array<Intent> {

        // An unmatched Uri yields NO_MATCH, which is -1, so it fails the index check below and
        // selects defaultBuilder.
        val matchIndex = uriMatcher.match(uri)

        // get the uri handler, check the match index to avoid exceptions
        val uriHandler = if (matchIndex < 0 || deepLinkEntryBuilders.size <= matchIndex) {

            // default builder
            defaultBuilder
        }
        else {

            // matched builder
            deepLinkEntryBuilders[matchIndex]
        }

        return uriHandler.buildIntent(context, uri)
    }
}
