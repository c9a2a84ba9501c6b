/*
 * Fills the ad tag's random-number placeholder with the current Unix time in whole seconds. The
 * video and auth provider are not used.
 */
package com.cyromex.cowboystve.ads

import com.torlator.awe.dfp.DfpAdTagTransformer
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider

class CowboysDfpAdTagTransformer : DfpAdTagTransformer {
    /**
     * The replace is case-sensitive and covers every occurrence. For example, 12345678 ms becomes
     * "12345".
     */
    override fun transformTag(rawTag: String, video: Video, authProvider: AuthProvider?): String =
            rawTag.replace("#{random_number}", "${System.currentTimeMillis() / 1000}", false)
}
