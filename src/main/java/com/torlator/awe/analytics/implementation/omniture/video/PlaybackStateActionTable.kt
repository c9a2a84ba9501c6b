/*
 * Wraps a Guava Table keyed by playback state and asset type and delegates every Table method to
 * the given table. Looking up a state and asset pair yields its OmnitureConstant.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.google.common.collect.Table

class PlaybackStateActionTable(
        delegate: Table<PlaybackStateEvent.PlaybackState, AssetType, OmnitureConstant>
) : Table<PlaybackStateEvent.PlaybackState, AssetType, OmnitureConstant> by delegate {

    companion object {

        /**
         * Every default instance wraps the same DEFAULT_PLAYBACK_STATE_TABLE object.
         */
        fun createWithDefaultValues(): PlaybackStateActionTable {
            return PlaybackStateActionTable(DEFAULT_PLAYBACK_STATE_TABLE)
        }
    }
}
