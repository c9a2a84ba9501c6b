/*
 * Wraps a Guava Table keyed by segment state and asset type and delegates every Table method to
 * the given table. Looking up a state and asset pair yields its OmnitureConstant.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.VideoSegmentEvent
import com.google.common.collect.Table

class SegmentStateActionTable(
        delegate: Table<VideoSegmentEvent.SegmentState, AssetType, OmnitureConstant>
) : Table<VideoSegmentEvent.SegmentState, AssetType, OmnitureConstant> by delegate {

    companion object {

        /**
         * Every default instance wraps the same DEFAULT_VIDEO_SEGMENT_TABLE object.
         */
        fun createWithDefaultValues(): SegmentStateActionTable {
            return SegmentStateActionTable(DEFAULT_VIDEO_SEGMENT_TABLE)
        }
    }
}
