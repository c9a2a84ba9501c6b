/*
 * Maps playback modes to controls like the ExoPlayer provider, except that linear playback here
 * keeps play/pause and the go-live button.
 */
package com.torlator.awe.ui.player

import com.torlator.awe.video.player.VideoPlayerPlaybackMode

object HybridPlayerControlsConfigurationProvider : PlayerControlsConfigurationProvider {

    override fun provide(mode: VideoPlayerPlaybackMode): PlayerControlsConfiguration =
        when (mode) {
            // For linear, only skip and the progress bar are off; captions, play/pause and go-live
            // stay on.
            VideoPlayerPlaybackMode.LINEAR -> {
                PlayerControlsConfiguration(
                    isSkipButtonEnabled = false,
                    isPlayerProgressBarEnabled = false,
                )
            }
            VideoPlayerPlaybackMode.VOD -> {
                PlayerControlsConfiguration(
                    isGoLiveButtonEnabled = false,
                )
            }
        }
}
