/*
 * Gives builders an empty authority, so matching depends on the path alone.
 */
package com.torlator.awe.deeplink.intentbuilder

abstract class AbstractDeepLinkEntryBuilder : DeepLinkEntryBuilder {
    override val authority = ""
}
