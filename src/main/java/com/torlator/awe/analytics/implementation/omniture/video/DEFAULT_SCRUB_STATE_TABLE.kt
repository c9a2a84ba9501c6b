/*
 * Maps the start of a scrub on a clip, episode or movie to the Omniture action name and flag to
 * report. The object delegates to a Guava HashBasedTable that holds these entries.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.video.VideoScrubEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

// Default Omniture actions for scrub events, keyed by scrub state and asset type.
internal object DEFAULT_SCRUB_STATE_TABLE : Table<VideoScrubEvent.ScrubState, AssetType, OmnitureConstant> by HashBasedTable.create() {
    /**
     * Only START rows are filled, so get for any other scrub state returns null.
     */
    init {
        put(VideoScrubEvent.ScrubState.START, AssetType.CLIP, OmnitureConstant("VOD Clip Rewind/Scrub", "videovodclipscrub"))
        put(VideoScrubEvent.ScrubState.START, AssetType.EPISODE, OmnitureConstant("VOD Episode Rewind/Scrub", "videovodscrub"))
        put(VideoScrubEvent.ScrubState.START, AssetType.MOVIE, OmnitureConstant("VOD Movie Rewind/Scrub", "videovodmoviescrub"))
    }
}
