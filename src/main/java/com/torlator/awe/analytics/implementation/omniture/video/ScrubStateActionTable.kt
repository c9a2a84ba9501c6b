/*
 * Wraps a Guava Table keyed by scrub state and asset type and delegates every Table method to the
 * given table. Looking up a state and asset pair yields its OmnitureConstant.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.VideoScrubEvent
import com.google.common.collect.Table

class ScrubStateActionTable(
        delegate: Table<VideoScrubEvent.ScrubState, AssetType, OmnitureConstant>
) : Table<VideoScrubEvent.ScrubState, AssetType, OmnitureConstant> by delegate {

    companion object {

        /**
         * Every default instance wraps the same DEFAULT_SCRUB_STATE_TABLE object.
         */
        fun createWithDefaultValues(): ScrubStateActionTable {
            return ScrubStateActionTable(DEFAULT_SCRUB_STATE_TABLE)
        }
    }
}
