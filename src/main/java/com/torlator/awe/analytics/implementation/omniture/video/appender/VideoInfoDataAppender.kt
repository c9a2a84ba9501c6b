/*
 * Copies the show, asset, authorization and content-type details of a video event's AnalyticsData
 * into the context map, along with fixed player, screen and bitrate values. An event without data
 * leaves the map unchanged.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppender

class VideoInfoDataAppender : VideoContextDataAppender {

    override fun append(contextData: MutableMap<String, Any>, event: VideoAnalyticsEvent) {
        event.data?.let { data ->
            contextData["videoprogram"] = data.showTitle
            contextData["videotitle"] = data.assetTitle
            contextData["videoplayer"] = "Mobile App Android"
            contextData["videoid"] = data.assetId

            val mvpdDisplayName = data.mvpdDisplayName
            // The MVPD key is written only for a non-blank display name, so a blank name leaves
            // any earlier value, or no key, in place.
            if (mvpdDisplayName.isNotBlank()) {
                contextData["videomvpd"] = mvpdDisplayName
            }

            contextData["videoplayertype"] = "Distributed"
            contextData["videobitrate"] = ""
            contextData["videoscreen"] = "Full"
            contextData["videostatus"] = data.getStatus()
            contextData["videocontent"] = data.getContentValue()
        }
    }

    private fun AnalyticsData.getStatus(): String =
        if (requiresAuth) {
            "Restricted"
        } else {
            "Unrestricted"
        }

    /**
     * The when is an expression with no else branch, so it must cover every AssetType, and a new
     * asset type will not compile until it gets a label here.
     */
    private fun AnalyticsData.getContentValue(): String =
        when (assetType) {
            AssetType.CLIP -> "VOD Clip"
            AssetType.EPISODE -> "VOD Episode"
            AssetType.MOVIE -> "VOD Movie"
            AssetType.LINEAR -> "Linear Stream"
        }
}
