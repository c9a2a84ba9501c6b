/*
 * Dagger module wiring the DFP ad-tag pipeline and the video player component factory. The BOS
 * response is read into a nullable DoubleClickBosConfigV1, which feeds BumperDfpAdTagSupplier
 * together with the bumper and dev options. DfpTagManager is then built from that supplier and the
 * tag transformer.
 */
package com.torlator.awe.dfp

import com.torlator.awe.ads.bumper.BumperOption
import com.torlator.awe.caption.ICaptionParser
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.ioc.VideoPlayerComponentsFactory
import com.torlator.awe.video.player.DefaultPlayerComponentFactory
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse
import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.options.dev.DevOptions

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

/**
 * complete = false lets the graph validate even though BosResponse, BumperOption, DevOptions,
 * AssetFetcher, ICaptionParser and OkHttpClient are bound in other modules.
 */
@Module(
        complete = false,
        library  = true,
        injects  = [
            DfpTagManager::class,
            VideoPlayerComponentsFactory::class,
            DfpCuePointTransformer::class
        ]
)
class DfpIocModule : IocModule
{

    // Default transformer; DfpBrandedAdTransformerIocModule overrides this key with the branded
    // one.
    @Provides
    fun provideDfpAdTagTransformer(): DfpAdTagTransformer
        = PassThroughDfpAdTagTransformer()


    // Reads the version-1 "doubleclick" section of the BOS response; the declared result is
    // nullable and is handed to the supplier unchanged.
    @Provides
    fun provideDoubleClickBosConfigV1(bosResponse: BosResponse): DoubleClickBosConfigV1?{

        var bosData: DoubleClickBosConfigV1? = bosResponse.getData("doubleclick", 1, DoubleClickBosConfigV1::class.java)

        return bosData
    }

    @Provides
    fun provideDfpAdTagSupplier(bumperOption: BumperOption, devOptions: DevOptions, config: DoubleClickBosConfigV1?): DfpAdTagSupplier
            = BumperDfpAdTagSupplier(bumperOption, config, devOptions)


    @Provides
    fun provideDfpManager(dfpAdTagSupplier: DfpAdTagSupplier, dfpAdTagTransformer: DfpAdTagTransformer) : DfpTagManager
            = DfpTagManager(dfpAdTagSupplier, dfpAdTagTransformer)


    @Provides
    fun provideAdsComponentProvider(): AdsComponentProvider = DfpAdsComponentProvider()


    @Provides
    fun provideVideoPlayerComponentsFactory(assetFetcher: AssetFetcher, captionParser: ICaptionParser, okHttpClient: OkHttpClient, adsComponentProvider: AdsComponentProvider): VideoPlayerComponentsFactory
            = DefaultPlayerComponentFactory(assetFetcher, captionParser, okHttpClient, adsComponentProvider)

    @Provides
    fun provideDfpCuePointTransformer() : DfpCuePointTransformer
            = PassThroughCuePointTransformer()

}
