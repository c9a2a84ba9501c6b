/*
 * Turns a raw ad tag into the final tag for a video and provider.
 */
package com.torlator.awe.dfp

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

interface DfpAdTagTransformer {
    fun transformTag(rawTag: String, video: Video, authProvider: AuthProvider?): String
}
