/*
 * Looks up the analytics action names for an ad state and an asset type. It wraps a Guava Table
 * whose row is the ad state and whose column is the asset type, and passes every Table call to
 * that table. The companion factory fills a HashBasedTable with the defaults. A lookup with
 * get(state, assetType) on a pair that was never put, such as a LINEAR asset, returns null.
 */
package com.torlator.awe.analytics.implementation.google.application.mapper

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

/**
 * The class adds no behaviour of its own, so reads and writes made through it act on the table
 * passed in.
 */
class GoogleAdStateActionNameTable(delegate: Table<AdStateEvent.AdState, AssetType, Set<String>>) : Table<AdStateEvent.AdState, AssetType, Set<String>> by delegate {

    companion object {
        fun createWithDefaultValues(): GoogleAdStateActionNameTable {
            val table = HashBasedTable.create<AdStateEvent.AdState, AssetType, Set<String>>()

            val started = AdStateEvent.AdState.STARTED
            // Each STARTED cell holds a name for its asset type plus the shared "VOD Ad Start", so
            // one lookup returns two names.
            table.put(started, AssetType.CLIP, setOf("VOD Clip Ad Start", "VOD Ad Start"))
            table.put(started, AssetType.EPISODE, setOf("VOD Episode Ad Start", "VOD Ad Start"))
            table.put(started, AssetType.MOVIE, setOf("VOD Movie Ad Start", "VOD Ad Start"))

            val followed = AdStateEvent.AdState.FOLLOWED
            // FOLLOWED cells hold only one name each and have no shared generic name.
            table.put(followed, AssetType.CLIP, setOf("VOD Clip Display Ad"))
            table.put(followed, AssetType.EPISODE, setOf("VOD Episode Display Ad"))
            table.put(followed, AssetType.MOVIE, setOf("VOD Movie Display Ad"))

            val completed = AdStateEvent.AdState.COMPLETED
            table.put(completed, AssetType.CLIP, setOf("VOD Clip Ad Complete", "VOD Ad End"))
            table.put(completed, AssetType.EPISODE, setOf("VOD Episode Ad Complete", "VOD Ad End"))
            table.put(completed, AssetType.MOVIE, setOf("VOD Movie Ad Complete", "VOD Ad End"))


            // The mutable HashBasedTable becomes the delegate, so the returned table can still be
            // changed through put or remove.
            return GoogleAdStateActionNameTable(table)
        }
    }
}
