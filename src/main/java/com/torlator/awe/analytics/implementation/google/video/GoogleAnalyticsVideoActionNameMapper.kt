/*
 * Chooses which Google Analytics action names a wrapped video event should produce, from the
 * event's type and the asset type in its data. Playback, segment and ad events are looked up in
 * their own injected tables by state and asset type, errors get one fixed name, and every other
 * type yields no names.
 */
package com.torlator.awe.analytics.implementation.google.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleAdStateActionNameTable
import com.torlator.awe.analytics.implementation.google.application.mapper.GooglePlaybackStateActionNameTable
import com.torlator.awe.analytics.implementation.google.application.mapper.GoogleSegmentStateActionNameTable
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoErrorEvent
import com.torlator.awe.video.events.video.VideoSegmentEvent

/**
 * Responsible for mapping [VideoAnalyticsEvent]'s to a set of action names used by
 * [GoogleAnalyticsEventDataGenerator] to retrieve a list of [GoogleAnalyticsEventData] to track.
 */
class GoogleAnalyticsVideoActionNameMapper(
        private val playbackStateActionNameTable: GooglePlaybackStateActionNameTable,
        private val segmentStateActionNameTable: GoogleSegmentStateActionNameTable,
        private val adStateActionNameTable: GoogleAdStateActionNameTable) {

    fun getActionNames(event: VideoAnalyticsEvent): Set<String> {
        // Without data or an asset type no name is returned, even for an error, whose name does
        // not depend on the asset type.
        val assetType: AssetType = event.data?.assetType ?: return emptySet()

        // Event type ids of the wrapped video event
        return when (event.event.eventType) {
            VideoErrorEvent.EVENT_TYPE -> {
                setOf("Error Tracking")
            }
            PlaybackStateEvent.EVENT_TYPE -> {
                // Each cast relies on eventType matching the wrapped event's class; a state and
                // asset pair missing from a table gives null, which the elvis after the when turns
                // into an empty set.
                playbackStateActionNameTable.get((event.event as PlaybackStateEvent).playbackState, assetType)
            }
            VideoSegmentEvent.EVENT_TYPE -> {
                segmentStateActionNameTable.get((event.event as VideoSegmentEvent).state(), assetType)
            }
            AdStateEvent.EVENT_TYPE -> {
                adStateActionNameTable.get((event.event as AdStateEvent).adState, assetType)
            }
            else -> {
                emptySet()
            }
        } ?: emptySet()
    }
}
