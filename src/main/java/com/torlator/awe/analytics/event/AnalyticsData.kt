/*
 * Holds asset metadata for analytics; only type, id and titles are required, while other fields
 * default to empty strings, null dates or false.
 */
package com.torlator.awe.analytics.event

import java.util.Date

data class AnalyticsData(
    val assetType: AssetType,
    val assetId: String,
    val showTitle: String,
    val assetTitle: String,
    val seasonNumber: String = "",
    val episodeNumber: String = "",
    val digitalAirDate: Date? = null,
    val tvAirDate: Date? = null,
    val adId: String = "",
    val mvpdDisplayName: String = "",
    val requiresAuth: Boolean = false,
    val isLaunchedByAutoPlay: Boolean = false
)
