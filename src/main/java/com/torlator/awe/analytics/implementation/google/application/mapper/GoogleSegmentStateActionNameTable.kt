/*
 * Maps a video segment state and asset type to the Google Analytics action names tracked for it,
 * using a Guava table whose row is the state, column the asset type and cell a set of names. Every
 * table operation goes straight to the delegate, and the companion fills a HashBasedTable with the
 * default names.
 */
package com.torlator.awe.analytics.implementation.google.application.mapper

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.VideoSegmentEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

class GoogleSegmentStateActionNameTable(delegate: Table<VideoSegmentEvent.SegmentState, AssetType, Set<String>>)
    : Table<VideoSegmentEvent.SegmentState, AssetType, Set<String>> by delegate {

    companion object {
        /**
         * Six cells are filled, START and COMPLETE for EPISODE, MOVIE and LINEAR; any other pair
         * has no cell, so get returns null for it.
         */
        fun createWithDefaultValues(): GoogleSegmentStateActionNameTable {
            return GoogleSegmentStateActionNameTable(HashBasedTable.create<VideoSegmentEvent.SegmentState, AssetType, Set<String>>().apply {
                put(VideoSegmentEvent.SegmentState.START, AssetType.EPISODE, setOf("VOD Episode Segment Start"))
                put(VideoSegmentEvent.SegmentState.START, AssetType.MOVIE, setOf("VOD Movie Segment Start"))
                put(VideoSegmentEvent.SegmentState.START, AssetType.LINEAR, setOf("Linear Segment Start"))

                put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.EPISODE, setOf("VOD Episode Segment Complete"))
                put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.MOVIE, setOf("VOD Movie Segment Complete"))
                put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.LINEAR, setOf("Linear Segment Complete"))
            })
        }
    }
}
