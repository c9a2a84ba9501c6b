/*
 * Chooses a UI components factory for a given playback mode.
 */
package com.torlator.awe.video.ioc

import com.torlator.awe.video.player.VideoPlayerPlaybackMode

interface VideoPlayerUiComponentsFactoryProvider {

    fun provide(playbackMode: VideoPlayerPlaybackMode): VideoPlayerUiComponentsFactory
}
