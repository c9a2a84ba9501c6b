/*
 * Chooses a raw ad tag for one ad type; null means there is no tag.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.ad.AdType
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

interface DfpAdTagSupplier {
    fun supplyTag(video: Video, adType: AdType, authProvider: AuthProvider?): String?
}
