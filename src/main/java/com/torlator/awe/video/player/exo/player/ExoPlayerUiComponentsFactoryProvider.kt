package com.torlator.awe.video.player.exo.player

import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.ioc.VideoPlayerUiComponentsFactory
import com.torlator.awe.video.ioc.VideoPlayerUiComponentsFactoryProvider
import com.torlator.awe.video.player.VideoPlayerPlaybackMode

/**
 * Every call builds an ExoPlayer UI components factory for the mode, sharing this ads provider.
 */
class ExoPlayerUiComponentsFactoryProvider(private val adsComponentProvider: AdsComponentProvider) :
        VideoPlayerUiComponentsFactoryProvider {

    override fun provide(playbackMode: VideoPlayerPlaybackMode): VideoPlayerUiComponentsFactory {
        return ExoPlayerUiComponentsFactory(adsComponentProvider, playbackMode)
    }
}
