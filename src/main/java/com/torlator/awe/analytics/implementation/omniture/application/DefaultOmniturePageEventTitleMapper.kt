/*
 * Maps page identifiers to display titles by exact lookup in a supplied string map. Through
 * delegation, the class is also a read-only Map over that same map.
 */
package com.torlator.awe.analytics.implementation.omniture.application

class DefaultOmniturePageEventTitleMapper(
        delegate: Map<String, String>
) : OmniturePageEventTitleMapper, Map<String, String> by delegate {

    companion object {
        /**
         * Builds the standard table. A page id missing from it makes getTitle return null. Several
         * titles differ from their keys, for example SHOW_DETAILS gives SERIES.
         */
        fun createWithDefaultValues() = DefaultOmniturePageEventTitleMapper(HashMap<String, String>().apply {
            this["VIDEO_PLAYER"] = "VIDEO PLAYER"
            this["LINEAR_PLAYER"] = "LINEAR PLAYER"
            this["VIDEO_DETAILS"] = "VIDEO DETAILS"
            this["SHOW_DETAILS"] = "SERIES"
            this["SHOWS"] = "SHOWS"
            this["MOVIES"] = "MOVIES"
            this["LIVE"] = "LIVE"
            this["SEARCH"] = "SEARCH"
            this["SEARCH_RESULTS"] = "SEARCH RESULTS"
            this["FEEDBACK"] = "COMMENTS FROM USER"
            this["ABOUT_BR"] = "ABOUT EXAMPLE STUDIO"
            this["TERMS"] = "TERMS & CONDITIONS"
            this["PRIVACY_POLICY"] = "PRIVACY POLICY"
            this["FAQ"] = "FAQ"
            this["ABOUT_BRAND"] = "ABOUT"
            this["SETTINGS"] = "SETTINGS"
            this["WATCHLIST"] = "WATCHLIST"
            this["SCHEDULE"] = "SCHEDULE"
            this["FEATURED"] = "FEATURED"
            this["SPLASH"] = "SPLASH"
            this["END_CARD"] = "END CARD"
            this["ADOBE_PASS"] = "ADOBE PASS"
            this["SELECTOR"] = "OPEN MVPD SELECTOR"
            this["SELECTOR_FULL"] = "CHOOSE ALTERNATE PROVIDER"
            this["SIGN_IN"] = "PROVIDER SIGN-IN"
        })
    }

    override fun getTitle(pageId: String): String? {
        // Resolves through the delegated Map get, so matching is exact and case-sensitive:
        // "video_player" returns null while "VIDEO_PLAYER" returns "VIDEO PLAYER".
        return this[pageId]
    }
}
