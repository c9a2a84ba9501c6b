/*
 * Maps segment start and completion on episodes and movies to Omniture action names and flags,
 * held in a Guava HashBasedTable the object delegates to; since the singleton exposes put, any
 * change to it is seen by every later lookup.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.VideoSegmentEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

// Default Omniture actions for segment events, keyed by segment state and asset type.
internal object DEFAULT_VIDEO_SEGMENT_TABLE : Table<VideoSegmentEvent.SegmentState, AssetType, OmnitureConstant> by HashBasedTable.create() {
    /**
     * No CLIP column is filled, so get(state, AssetType.CLIP) returns null for both states.
     */
    init {
        put(VideoSegmentEvent.SegmentState.START, AssetType.EPISODE, OmnitureConstant("VOD Episode Segment Start", "videovodsegstart"))
        put(VideoSegmentEvent.SegmentState.START, AssetType.MOVIE, OmnitureConstant("VOD Movie Segment Start", "videovodmoviesegstart"))
        put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.EPISODE, OmnitureConstant("VOD Episode Segment Complete", "videovodsegend"))
        put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.MOVIE, OmnitureConstant("VOD Movie Segment Complete", "videovodmoviesegend"))
    }
}
