/*
 * Lists the four asset kinds that AnalyticsData stores as assetType.
 */
package com.torlator.awe.analytics.event

enum class AssetType {
    CLIP,
    EPISODE,
    MOVIE,
    LINEAR,
}
