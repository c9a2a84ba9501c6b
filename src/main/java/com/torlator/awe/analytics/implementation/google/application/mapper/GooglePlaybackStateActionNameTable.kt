package com.torlator.awe.analytics.implementation.google.application.mapper

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

/**
 * Rows are playback states, columns are asset types, and each cell holds one action name. Calls go
 * straight to the delegate, which stays mutable when built by the factory below.
 */
class GooglePlaybackStateActionNameTable(delegate: Table<PlaybackStateEvent.PlaybackState, AssetType, Set<String>>) : Table<PlaybackStateEvent.PlaybackState, AssetType, Set<String>> by delegate {

    companion object {
        /**
         * Twelve cells cover three states across four asset types, including LINEAR, which the ad
         * table leaves out. Any other playback state has no row, so get returns null.
         */
        fun createWithDefaultValues(): GooglePlaybackStateActionNameTable {
            val table = HashBasedTable.create<PlaybackStateEvent.PlaybackState, AssetType, Set<String>>()

            val cs = PlaybackStateEvent.PlaybackState.STARTED
            table.put(cs, AssetType.CLIP, setOf("VOD Clip Start"))
            table.put(cs, AssetType.EPISODE, setOf("VOD Episode Start"))
            table.put(cs, AssetType.MOVIE, setOf("VOD Movie Start"))
            table.put(cs, AssetType.LINEAR, setOf("Linear Stream Start"))

            val cf = PlaybackStateEvent.PlaybackState.FINISHED
            table.put(cf, AssetType.CLIP, setOf("VOD Clip Complete"))
            table.put(cf, AssetType.EPISODE, setOf("VOD Episode Complete"))
            table.put(cf, AssetType.MOVIE, setOf("VOD Movie Complete"))
            table.put(cf, AssetType.LINEAR, setOf("Linear Stream End"))

            val cq = PlaybackStateEvent.PlaybackState.QUIT
            table.put(cq, AssetType.CLIP, setOf("VOD Clip User Exit"))
            table.put(cq, AssetType.EPISODE, setOf("VOD Episode User Exit"))
            table.put(cq, AssetType.MOVIE, setOf("VOD Movie User Exit"))
            table.put(cq, AssetType.LINEAR, setOf("Linear Stream User Exit"))

            return GooglePlaybackStateActionNameTable(table)
        }
    }
}
