/*
 * Turns a playback mode into the player controls configuration to apply.
 */
package com.torlator.awe.ui.player

import com.torlator.awe.video.player.VideoPlayerPlaybackMode

interface PlayerControlsConfigurationProvider {

    fun provide(mode: VideoPlayerPlaybackMode): PlayerControlsConfiguration
}
