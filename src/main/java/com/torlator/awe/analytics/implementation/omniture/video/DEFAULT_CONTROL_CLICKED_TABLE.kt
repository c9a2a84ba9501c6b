/*
 * Default control-click entries held in a Guava HashBasedTable, filled once when the object is
 * first used, mapping only the pause control to one OmnitureConstant each for clip, episode and
 * movie.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.awe.video.events.user.UserControlsClickEvent.ControlType.PAUSE
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

internal object DEFAULT_CONTROL_CLICKED_TABLE : Table<UserControlsClickEvent.ControlType, AssetType, OmnitureConstant> by HashBasedTable.create() {

    init {
        // Any other control, or pause on another asset type, has no cell, so Table.get returns
        // null for it.
        put(PAUSE, AssetType.CLIP, OmnitureConstant("VOD Clip Pause", "videovodclippause"))
        put(PAUSE, AssetType.EPISODE, OmnitureConstant("VOD Episode Pause", "videovodpause"))
        put(PAUSE, AssetType.MOVIE, OmnitureConstant("VOD Movie Pause", "videovodmoviepause"))
    }
}
