/*
 * A page event whose page ID the caller supplies directly.
 */
package com.torlator.awe.analytics.event

data class GenericPageEvent(
    override val pageId: String
) : PageEvent
