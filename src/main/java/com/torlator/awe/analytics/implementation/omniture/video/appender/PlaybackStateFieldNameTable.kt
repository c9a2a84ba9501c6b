/*
 * Singleton table that names a field only for the FINISHED playback state, per asset type; other
 * states and unlisted asset types have no entry and look up as null.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.PlaybackStateEvent

object PlaybackStateFieldNameTable : FieldNameTable<PlaybackStateEvent.PlaybackState>() {
    init {
        put(PlaybackStateEvent.PlaybackState.FINISHED, AssetType.CLIP, "videovodclip")
        put(PlaybackStateEvent.PlaybackState.FINISHED, AssetType.EPISODE, "videovod")
        put(PlaybackStateEvent.PlaybackState.FINISHED, AssetType.MOVIE, "videovodmovie")
    }
}
