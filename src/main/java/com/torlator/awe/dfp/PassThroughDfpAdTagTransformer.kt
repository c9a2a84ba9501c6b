/*
 * An ad tag transformer that ignores the video and auth provider and returns the raw tag as given.
 */
package com.torlator.awe.dfp

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

class PassThroughDfpAdTagTransformer : DfpAdTagTransformer {
    override fun transformTag(rawTag: String, video: Video, authProvider: AuthProvider?): String = rawTag
}
