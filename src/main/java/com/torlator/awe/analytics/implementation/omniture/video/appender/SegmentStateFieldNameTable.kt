/*
 * Singleton table that names the field for a completed segment on episodes and movies only; clips
 * and other segment states have no entry.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.VideoSegmentEvent

object SegmentStateFieldNameTable : FieldNameTable<VideoSegmentEvent.SegmentState>() {
    init {
        put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.EPISODE, "videovod")
        put(VideoSegmentEvent.SegmentState.COMPLETE, AssetType.MOVIE, "videovodmovie")
    }
}
