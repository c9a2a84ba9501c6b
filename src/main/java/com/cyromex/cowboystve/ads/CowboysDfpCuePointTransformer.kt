/*
 * Makes sure every video has at least one ad break. If no cue points are given, it adds a single
 * preroll at zero.
 */
package com.cyromex.cowboystve.ads

import com.torlator.awe.dfp.DfpCuePointTransformer
import com.torlator.awe.video.ad.AdType
import com.torlator.awe.video.ad.CuePoint

class CowboysDfpCuePointTransformer : DfpCuePointTransformer {
    override fun transform(cuepoints: List<CuePoint>): List<CuePoint> {
        // An empty list becomes one PREROLL cue point at offset 0L. A non-empty list is returned
        // as it is, unchanged and unsorted.
        return if (cuepoints.isEmpty()) {
            listOf(CuePoint.create(AdType.PREROLL, 0L))
        } else {
            cuepoints
        }
    }
}
