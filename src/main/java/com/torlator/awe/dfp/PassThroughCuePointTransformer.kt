/*
 * A cue point transformer that hands back the very list it receives.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.ad.CuePoint

class PassThroughCuePointTransformer : DfpCuePointTransformer {
    override fun transform(cuepoints: List<CuePoint>): List<CuePoint> = cuepoints
}
