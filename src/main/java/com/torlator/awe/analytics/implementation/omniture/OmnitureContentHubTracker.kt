/*
 * Keeps the current content hub name, which starts at FEATURED, and updates it as pages change so
 * that analytics can report it.
 */
package com.torlator.awe.analytics.implementation.omniture

import timber.log.Timber

class OmnitureContentHubTracker {

    var contentHub: String = "FEATURED"
        private set

    /**
     * Top-level ids become the hub, selector and sign-in pages map to ADOBE_PASS, END_CARD resets
     * to FEATURED, and any other id keeps the current hub; for example, "SIGN_IN" gives
     * ADOBE_PASS, and a following unknown "DETAILS" leaves it there.
     */
    fun onPageChange(pageId: String) {
        var id = if (topLevelContentHubs.contains(pageId)) {
            pageId
        } else if (adobePassContentHubs.contains(pageId)) {
            "ADOBE_PASS"
        } else if (pageId == "END_CARD") {
            "FEATURED"
        } else {
            contentHub
        }
        if (id != contentHub) {
            Timber.v("[onPageChange] new page ID ($id)")
            contentHub = id
        }
    }

    companion object {
        private val topLevelContentHubs = setOf(
            "SPLASH",
            "FEATURED",
            "SHOWS",
            "SCHEDULE",
            "WATCHLIST",
            "SETTINGS",
            "SEARCH",
            "MOVIES"
        )
        private val adobePassContentHubs = setOf(
            "SELECTOR",
            "SELECTOR_FULL",
            "SIGN_IN"
        )
    }
}
