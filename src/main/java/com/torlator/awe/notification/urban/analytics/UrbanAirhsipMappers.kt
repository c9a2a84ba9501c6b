/*
 * Holds the property keys and asset-type prefix that the Urban Airship mappers share to build
 * event names and property maps.
 */
package com.torlator.awe.notification.urban.analytics

import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.analytics.event.AssetType

const val PROPERTY_MVPD = "mvpd"
const val PROPERTY_PROGRAM = "program"
const val PROPERTY_TITLE = "title"
const val PROPERTY_VIDEO_ID = "videoId"
const val PROPERTY_PROGRESS = "progress"

/**
 * Get the urban airship event name prefix based on asset type
 */
internal fun AnalyticsData.getPrefix(): String = when (assetType) {
    // With no else branch, every AssetType value must be listed here.
    AssetType.EPISODE -> "Episode"
    AssetType.CLIP -> "Clip"
    AssetType.MOVIE -> "Movie"
    AssetType.LINEAR -> "Linear"
}
