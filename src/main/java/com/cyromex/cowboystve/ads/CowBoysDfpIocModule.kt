/*
 * Supplies the ad tag supplier, tag transformer and cue point transformer to Dagger 1. The Cowboys
 * transformers are used in place of the implementations from other modules.
 */
package com.cyromex.cowboystve.ads

import com.torlator.awe.dfp.DfpAdTagSupplier
import com.torlator.awe.dfp.DfpAdTagTransformer
import com.torlator.awe.dfp.DfpCuePointTransformer
import com.torlator.awe.dfp.VideoAdIdDfpAdTagSupplier
import com.torlator.awe.video.ad.AdType
import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

/**
 * overrides = true lets these bindings replace bindings for the same types contributed by other
 * modules, such as DfpIocModule.
 */
@Module(complete = true,
        library = true,
        overrides = true,
        injects = arrayOf(DfpCuePointTransformer::class)
)
class CowBoysDfpIocModule : IocModule {
    /**
     * The supplier is built for preroll ads only.
     */
    @Provides
    fun provideDfpAdTagSupplier(): DfpAdTagSupplier = VideoAdIdDfpAdTagSupplier(AdType.PREROLL)

    @Provides
    fun provideDfpAdTagTransformer(): DfpAdTagTransformer = CowboysDfpAdTagTransformer()

    @Provides
    fun provideDfpCuePointTransformer(): DfpCuePointTransformer = CowboysDfpCuePointTransformer()
}
