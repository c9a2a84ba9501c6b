/*
 * Looks up the analytics action names for a playback state and an asset type. It wraps a Guava
 * Table whose row is the playback state and whose column is the asset type, and passes every Table
 * method to it. The companion factory fills a HashBasedTable with one name per cell. Unlike the ad
 * table, it covers LINEAR assets as well. A state with no rows in the table returns null from
 * get(state, assetType).
 */
package com.torlator.awe.analytics.implementation.google.application.mapper

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

/**
 * The class only forwards calls, so put or remove made through it change the table passed in.
 */
class GooglePlaybackStateActionNameTable(delegate: Table<PlaybackStateEvent.PlaybackState, AssetType, Set<String>>) : Table<PlaybackStateEvent.PlaybackState, AssetType, Set<String>> by delegate {

    companion object {
        fun createWithDefaultValues(): GooglePlaybackStateActionNameTable {
            // After the puts below, the table has three states by four asset types, giving twelve
            // cells.
            val table = HashBasedTable.create<PlaybackStateEvent.PlaybackState, AssetType, Set<String>>()

            val started = PlaybackStateEvent.PlaybackState.STARTED
            table.put(started, AssetType.CLIP, setOf("VOD Clip Start"))
            table.put(started, AssetType.EPISODE, setOf("VOD Episode Start"))
            table.put(started, AssetType.MOVIE, setOf("VOD Movie Start"))
            // The LINEAR column uses "Linear Stream" names instead of the VOD prefix.
            table.put(started, AssetType.LINEAR, setOf("Linear Stream Start"))

            val finished = PlaybackStateEvent.PlaybackState.FINISHED
            table.put(finished, AssetType.CLIP, setOf("VOD Clip Complete"))
            table.put(finished, AssetType.EPISODE, setOf("VOD Episode Complete"))
            table.put(finished, AssetType.MOVIE, setOf("VOD Movie Complete"))
            // For LINEAR, FINISHED maps to "Stream End" rather than "Complete".
            table.put(finished, AssetType.LINEAR, setOf("Linear Stream End"))

            val quit = PlaybackStateEvent.PlaybackState.QUIT
            // QUIT cells hold the user-exit names, which are kept separate from the natural
            // completion under FINISHED.
            table.put(quit, AssetType.CLIP, setOf("VOD Clip User Exit"))
            table.put(quit, AssetType.EPISODE, setOf("VOD Episode User Exit"))
            table.put(quit, AssetType.MOVIE, setOf("VOD Movie User Exit"))
            table.put(quit, AssetType.LINEAR, setOf("Linear Stream User Exit"))

            // The mutable HashBasedTable is handed over as the delegate, so the returned table can
            // still be changed.
            return GooglePlaybackStateActionNameTable(table)
        }
    }
}
