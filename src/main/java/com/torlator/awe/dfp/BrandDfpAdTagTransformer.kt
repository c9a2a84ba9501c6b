/*
 * Replaces every [mediaReferenceID] with the video's asset id and every [MVPD] with "MVPD%3D" plus
 * the provider id, or with nothing after it when there is no provider.
 */
package com.torlator.awe.dfp

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

class BrandDfpAdTagTransformer : DfpAdTagTransformer {
    override fun transformTag(rawTag: String, video: Video, authProvider: AuthProvider?): String {
        return rawTag
            .replace("[mediaReferenceID]", video.assetId)
            .replace("[MVPD]", "MVPD%3D${authProvider?.id ?: ""}")
    }
}
