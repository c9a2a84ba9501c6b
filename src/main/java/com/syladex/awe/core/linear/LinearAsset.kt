package com.syladex.awe.core.linear

/**
 * Start and end are epoch seconds, not milliseconds; multiply by 1000 for millisecond time APIs.
 */
data class LinearAsset(
    val id: String,
    val epochStartTimeSec: Long, // Start time as epoch time in seconds since 1970
    val epochEndTimeSec: Long, // End time as epoch time in seconds since 1970
    val showTitle: String,
    val episodeTitle: String,
    val rating: String,
    val description: String,
    val requiresAuth: Boolean
)
