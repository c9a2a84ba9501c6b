/*
 * Looks up a display title for a page id, or null when it is unknown.
 */
package com.torlator.awe.analytics.implementation.omniture.application

interface OmniturePageEventTitleMapper {

    fun getTitle(pageId: String): String?
}
