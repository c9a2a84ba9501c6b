/*
 * Chooses the raw ad tag for one ad break from the DoubleClick config and returns it without any
 * transformation.
 */
package com.torlator.awe.dfp

import com.torlator.awe.ads.bumper.BumperOption
import com.torlator.awe.video.ad.AdType
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1
import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.options.dev.DevOptions

class BumperDfpAdTagSupplier(private val bumperOption: BumperOption,
                             private val doubleClickBosConfigV1: DoubleClickBosConfigV1?,
                             private val devOptions: DevOptions) : DfpAdTagSupplier {

    override fun supplyTag(video: Video, adType: AdType, authProvider: AuthProvider?): String? {
        // Without a config no tag can be chosen, so every ad type gets null.
        val doubleClickBosConfigV1 = doubleClickBosConfigV1 ?: return null

        // The dev option defaults to true, so production tags are used unless the option is
        // explicitly turned off.
        val tags = if (devOptions.getValueOr(DevOptions.DOUBLE_CLICK_USE_PRODUCTION, true)) {
            doubleClickBosConfigV1.singleTags.production
        } else {
            doubleClickBosConfigV1.singleTags.stage
        }

        val rawTag = when (adType) {
            AdType.PREROLL -> {
                // The bumper tag is used only for a preroll when an auth provider is known.
                // playedBumper is called before the tag is returned, so BumperOption records that
                // the bumper was handed out.
                if (bumperOption.shouldPlayBumper() && authProvider != null) {
                    bumperOption.playedBumper()
                    tags.bumperTag
                } else {
                    tags.preRollTag
                }
            }
            AdType.MIDROLL -> tags.midRollTag
            AdType.POSTROLL -> tags.postRollTag
            else -> null
        }

        return rawTag
    }
}
