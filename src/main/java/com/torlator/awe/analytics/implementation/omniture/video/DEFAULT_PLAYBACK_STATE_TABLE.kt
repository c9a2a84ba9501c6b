/*
 * Holds the default start and complete entries for video playback, keyed by playback state and
 * asset type. It is a Guava HashBasedTable filled in the object's init block, which Kotlin runs
 * once on first access, so all six cells exist before any lookup.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent.PlaybackState.FINISHED
import com.torlator.awe.video.events.video.PlaybackStateEvent.PlaybackState.STARTED
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

internal object DEFAULT_PLAYBACK_STATE_TABLE : Table<PlaybackStateEvent.PlaybackState, AssetType, OmnitureConstant> by HashBasedTable.create() {

    init {
        put(STARTED, AssetType.CLIP, OmnitureConstant("VOD Clip Start", "videovodclipstart"))
        put(STARTED, AssetType.EPISODE, OmnitureConstant("VOD Episode Start", "videovodstart"))
        put(STARTED, AssetType.MOVIE, OmnitureConstant("VOD Movie Start", "videovodmoviestart"))

        // FINISHED covers the same three asset types as STARTED; any other playback state has no
        // cells, so get returns null for it.
        put(FINISHED, AssetType.CLIP, OmnitureConstant("VOD Clip Complete", "videovodclipend"))
        put(FINISHED, AssetType.EPISODE, OmnitureConstant("VOD Episode Complete", "videovodend"))
        put(FINISHED, AssetType.MOVIE, OmnitureConstant("VOD Movie Complete", "videovodmovieend"))
    }
}
