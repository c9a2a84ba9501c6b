/*
 * Maps each playback mode to a fixed set of player controls, starting from the all-true defaults
 * of PlayerControlsConfiguration and switching off only what a mode excludes.
 */
package com.torlator.awe.ui.player

import com.torlator.awe.video.player.VideoPlayerPlaybackMode

object ExoPlayerControlsConfigurationProvider : PlayerControlsConfigurationProvider {

    override fun provide(mode: VideoPlayerPlaybackMode): PlayerControlsConfiguration =
        when (mode) {
            // Linear playback turns off go-live, play/pause, skip and the progress bar, leaving
            // only the caption toggle enabled.
            VideoPlayerPlaybackMode.LINEAR -> {
                PlayerControlsConfiguration(
                    isGoLiveButtonEnabled = false,
                    isPlayPauseToggleEnabled = false,
                    isSkipButtonEnabled = false,
                    isPlayerProgressBarEnabled = false,
                )
            }
            VideoPlayerPlaybackMode.VOD -> {
                PlayerControlsConfiguration(
                    isGoLiveButtonEnabled = false
                )
            }
        }
}
