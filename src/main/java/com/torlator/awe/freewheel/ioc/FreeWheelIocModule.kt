/*
 * Builds the FreeWheel ad objects and the video-player pieces for a Dagger 1 graph from the feed
 * configuration, the device class and an Android Context. provideFreeWheelConfig converts the
 * feed's FreeWheel ad settings into a FreeWheelConfig. provideIAdManager feeds that config into
 * the one AdManager the graph keeps. The player component factory is given the ads component
 * provider built here. The module is declared incomplete, so the feed, device, network and option
 * types it needs must be bound elsewhere.
 */
package com.torlator.awe.freewheel.ioc

import android.content.Context

import com.torlator.awe.ads.bumper.BumperOption
import com.torlator.awe.caption.ICaptionParser
import com.torlator.awe.freewheel.FreeWheelConfig
import com.torlator.awe.freewheel.FreewheelAdsComponentProvider
import com.torlator.awe.freewheel.parameter.DefaultFreeWheelParametersManager
import com.torlator.awe.freewheel.parameter.FreeWheelParametersManager
import com.torlator.awe.video.ad.SkipAdPresenter
import com.torlator.awe.video.ad.freewheel.FreewheelSkipAdPresenter
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.ioc.VideoPlayerComponentsFactory
import com.torlator.awe.video.player.DefaultPlayerComponentFactory
import com.syladex.awe.atc.v5.legacy.DeviceClass
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig
import com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel.FreewheelAdProvider
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.options.dev.DevOptions

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdManager

/**
 * The injects list names the types this module serves to the graph. complete = false lets it
 * depend on bindings it does not define, and library = true keeps its unused providers from being
 * reported.
 */
@Module(
        library = true,
        complete = false,
        injects = arrayOf(
                FreeWheelConfig::class,
                IAdManager::class,
                VideoPlayerComponentsFactory::class,
                SkipAdPresenter::class,
                FreeWheelParametersManager::class
        )
)
class FreeWheelIocModule(private val context: Context) : IocModule {

    @Provides
    internal fun provideFreeWheelConfig(feedConfig: FeedConfig, deviceClass: DeviceClass): FreeWheelConfig {
        // The safe cast gives null both for a missing provider and for a provider of another kind,
        // and either case throws here.
        val videoAdProvider = feedConfig.videoAdProvider as? FreewheelAdProvider
                ?: throw IllegalStateException(
                        "Trying to configure freewheel with a config in feed"
                )

        // A phone reads the "Phone" entry and every other device class reads "Tablet". If the
        // chosen key is missing, the ID becomes an empty string; for example, a tablet whose map
        // holds only "Phone" gets "".
        val siteSectionCustomId = if (deviceClass.isPhone()) {
            videoAdProvider.siteSectionCustomIds[FREEWHEEL_PHONE]
        } else {
            videoAdProvider.siteSectionCustomIds[FREEWHEEL_TABLET]
        } ?: ""

        return FreeWheelConfig(
                networkId = videoAdProvider.networkId,
                serverUrl = videoAdProvider.serverUrl,
                profile = videoAdProvider.profile,
                videoAssetNetworkId = videoAdProvider.videoAssetNetworkId,
                siteSelectionNetworkId = videoAdProvider.siteSectionNetworkId,
                customSiteSelectionId = siteSectionCustomId
        )
    }

    @Provides
    @Singleton
    internal fun provideIAdManager(config: FreeWheelConfig): IAdManager {
        // The application context is used because the AdManager lives as a graph singleton and
        // should not keep a shorter-lived context alive.
        val adManager = AdManager.getInstance(context.applicationContext)
        // Only the network ID from the config is applied here; the other config fields are left
        // for consumers of FreeWheelConfig.
        adManager.setNetwork(config.networkId)
        return adManager
    }

    @Provides
    internal fun provideAdsComponentProvider() : AdsComponentProvider {
        return FreewheelAdsComponentProvider()
    }

    @Provides
    internal fun provideVideoPlayerComponentsFactory(assetFetcher: AssetFetcher,
                                                     captionParser: ICaptionParser,
                                                     okHttpClient: OkHttpClient,
                                                     adsComponentProvider: AdsComponentProvider): VideoPlayerComponentsFactory {
        return DefaultPlayerComponentFactory(assetFetcher, captionParser, okHttpClient, adsComponentProvider)
    }

    @Provides
    internal fun provideFreeWheelParametersManager(bumperOption: BumperOption): FreeWheelParametersManager {
        return DefaultFreeWheelParametersManager(bumperOption)
    }

    @Provides
    internal fun provideSkipAdPresenter(devOptions: DevOptions): SkipAdPresenter {
        // If the skip-ads developer option has no value, it is treated as false.
        return FreewheelSkipAdPresenter(
                devOptions.getValueOr(DevOptions.VIDEO_SKIP_ADS_OPTION, false)
        )
    }

    companion object {
        private const val FREEWHEEL_PHONE = "Phone"
        private const val FREEWHEEL_TABLET = "Tablet"
    }
}
