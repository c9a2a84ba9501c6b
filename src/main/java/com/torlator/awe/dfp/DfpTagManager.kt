/*
 * Builds the final ad tag in two steps: the supplier picks a raw tag for the video and ad type,
 * then the transformer rewrites it. A null raw tag returns null without calling the transformer.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.ad.AdType
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

import timber.log.Timber

class DfpTagManager(private val dfpAdTagSupplier: DfpAdTagSupplier, private val dfpAdTagTransformer: DfpAdTagTransformer)
{
    /**
     * Gets the appropriately substituted ad tag for the video and type
     */
    fun requestAdTag(adType: AdType, video: Video, authProvider: AuthProvider?): String?
    {
        Timber.v("[requestAdTag] For Ad Type : ${adType.name}")
        val tag = dfpAdTagSupplier.supplyTag(video, adType, authProvider)

        // authProvider may be null and reaches both steps unchanged.
        tag?.let {
            return dfpAdTagTransformer.transformTag(it, video, authProvider) 
        }

        return null
    }
}
