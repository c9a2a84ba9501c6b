/*
 * Supplies a player with an ExoPlayer UI components factory provider, a default playback
 * orchestrator factory and a default instance provider factory. Constructor dependencies are
 * handed on: the ads provider goes to the UI side, and the asset fetcher, caption parser and HTTP
 * client go to the instance providers. Every call builds a new object and ignores the playback
 * mode, so VOD and LINEAR get the same implementations.
 */
package com.torlator.awe.video.player

import com.torlator.awe.caption.ICaptionParser
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.instanceprovider.DefaultInstanceProviderFactory
import com.torlator.awe.video.instanceprovider.InstanceProviderFactory
import com.torlator.awe.video.ioc.VideoPlaybackOrchestratorFactory
import com.torlator.awe.video.ioc.VideoPlayerComponentsFactory
import com.torlator.awe.video.ioc.VideoPlayerUiComponentsFactoryProvider
import com.torlator.awe.video.player.exo.player.ExoPlayerUiComponentsFactoryProvider
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import okhttp3.OkHttpClient

class DefaultPlayerComponentFactory(private val assetFetcher: AssetFetcher,
                                    private val captionParser: ICaptionParser,
                                    private val okHttpClient: OkHttpClient,
                                    private val adsComponentProvider: AdsComponentProvider) :
        VideoPlayerComponentsFactory {

    override fun provideVideoPlayerUiComponentsFactoryProvider(videoPlayerPlaybackMode: VideoPlayerPlaybackMode): VideoPlayerUiComponentsFactoryProvider {
        // The mode is not passed on here; a mode-specific choice can still happen in the returned
        // provider's provide(playbackMode).
        return ExoPlayerUiComponentsFactoryProvider(adsComponentProvider)
    }

    override fun provideVideoPlaybackOrchestratorFactory(videoPlayerPlaybackMode: VideoPlayerPlaybackMode): VideoPlaybackOrchestratorFactory {
        return DefaultPlaybackOrchestratorFactory()
    }

    override fun provideInstanceProviderFactory(videoPlayerPlaybackMode: VideoPlayerPlaybackMode): InstanceProviderFactory {
        return DefaultInstanceProviderFactory(assetFetcher, captionParser, okHttpClient)
    }

}
