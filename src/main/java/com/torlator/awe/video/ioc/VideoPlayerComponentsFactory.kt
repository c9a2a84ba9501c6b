package com.torlator.awe.video.ioc

import com.torlator.awe.video.instanceprovider.InstanceProviderFactory
import com.torlator.awe.video.player.VideoPlayerPlaybackMode

/**
 * Supplies the factories the video player builds its UI components, its playback orchestrator and
 * its instance providers from, for the given VOD or LINEAR mode.
 */
interface VideoPlayerComponentsFactory {

    fun provideVideoPlayerUiComponentsFactoryProvider(videoPlayerPlaybackMode: VideoPlayerPlaybackMode): VideoPlayerUiComponentsFactoryProvider

    fun provideVideoPlaybackOrchestratorFactory(videoPlayerPlaybackMode: VideoPlayerPlaybackMode): VideoPlaybackOrchestratorFactory

    fun provideInstanceProviderFactory(videoPlayerPlaybackMode: VideoPlayerPlaybackMode): InstanceProviderFactory
}
