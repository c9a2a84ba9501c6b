/*
 * Maps screen identifier strings to readable screen titles. It does this by passing every Map call
 * to a backing map. The companion factory builds that backing map with the defaults in a HashMap.
 * Looking up an identifier that is not in the map returns null from get.
 */
package com.torlator.awe.analytics.implementation.google.application.mapper

/**
 * The class exposes only the read-only Map interface, so code that holds this type cannot add or
 * change entries.
 */
class GoogleAnalyticsScreenNameMapper(delegate: Map<String, String>)
    : Map<String, String> by delegate {

    companion object {
        fun createWithDefaultValues(): GoogleAnalyticsScreenNameMapper {
            val screenNameMap = hashMapOf<String, String>()
            // Keys are exact, case-sensitive strings, so "video_player" would not match.
            screenNameMap["VIDEO_PLAYER"] = "Video Player"
            screenNameMap["VIDEO_DETAILS"] = "Video Detail"
            screenNameMap["SHOW_DETAILS"] = "Show Detail"
            screenNameMap["SHOWS"] = "Shows"
            screenNameMap["MOVIES"] = "Movies"
            screenNameMap["LIVE"] = "Live"
            screenNameMap["SEARCH"] = "Search"
            screenNameMap["SEARCH_RESULTS"] = "Search Results"
            // Some titles do not follow from their key. For example, FEEDBACK maps to "Comments
            // From User".
            screenNameMap["FEEDBACK"] = "Comments From User"
            screenNameMap["ABOUT_BR"] = "About Sample Studio"
            screenNameMap["TERMS"] = "Terms and Conditions"
            screenNameMap["PRIVACY_POLICY"] = "Privacy Policy"
            screenNameMap["FAQ"] = "FAQ"
            screenNameMap["ABOUT_BRAND"] = "About Brand"
            screenNameMap["SETTINGS"] = "Settings"
            screenNameMap["WATCHLIST"] = "Watchlist"
            screenNameMap["SCHEDULE"] = "Schedule"
            screenNameMap["FEATURED"] = "Featured"
            screenNameMap["SPLASH"] = "Splash"
            // SELECTOR and SIGN_IN are the two steps of the same login flow, so their titles share
            // the "TVE Login -" prefix.
            screenNameMap["SELECTOR"] = "TVE Login - Provider Selection"
            screenNameMap["SIGN_IN"] = "TVE Login - Provider Login"

            return GoogleAnalyticsScreenNameMapper(screenNameMap)
        }
    }
}
