/*
 * Holds string page identifiers as compile-time constants on the companion, for use as pageId
 * values in page events.
 */
package com.torlator.awe.analytics.event

/**
 * It has no instance members, so read the constants as PageId.NAME. They are inlined into calling
 * code, so callers must be recompiled after a value changes.
 */
class PageId {
    companion object {
//    You may add a single const val per page using a string representative of that page.
        const val SPLASH = "SPLASH"
        /**
         * All values are distinct, so any pageId string maps back to exactly one constant.
         */
        const val FEATURED = "FEATURED"
        /**
         * The value is LIVE, not LINEAR, so events for this page carry LIVE.
         */
        const val LINEAR = "LIVE"
        const val VIDEO_DETAILS = "VIDEO_DETAILS"
        const val VIDEO_PLAYER = "VIDEO_PLAYER"
        const val SHOWS = "SHOWS"
        const val SHOW_DETAILS = "SHOW_DETAILS"
        const val MOVIES = "MOVIES"
        const val SCHEDULE = "SCHEDULE"
        const val SEARCH_RESULTS = "SEARCH_RESULTS"
        const val WATCHLIST = "WATCHLIST"
        const val SETTINGS = "SETTINGS"
        const val PRIVACY_POLICY = "PRIVACY_POLICY"
        const val TERMS = "TERMS"
        const val FEEDBACK = "FEEDBACK"
        const val FAQ = "FAQ"
        const val ABOUT_BRAND = "ABOUT_BRAND"
        const val SELECTOR = "SELECTOR"
        const val SELECTOR_FULL = "SELECTOR_FULL"
        const val ABOUT_BR = "ABOUT_BR"
        const val SIGN_IN = "SIGN_IN"
        const val SEARCH = "SEARCH"
        const val ADOBE_PASS = "ADOBE_PASS"
        const val LINEAR_PLAYER = "LINEAR_PLAYER"
        const val END_CARD = "END_CARD"
    }
}
