package com.torlator.awe.dfp

import com.torlator.awe.video.ad.AdType
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

/**
 * Gets the ad tag from the video's [Video.getAdId]. Only supports the supplied [AdType]
 */
class VideoAdIdDfpAdTagSupplier(private val adType: AdType) : DfpAdTagSupplier {
    override fun supplyTag(video: Video, adType: AdType, authProvider: AuthProvider?): String? {
        // The constructor's adType shadows the parameter, so this.adType is needed. Any other type
        // gives null; a match returns video.adId as is.
        return if (this.adType == adType) video.adId else null
    }
}
