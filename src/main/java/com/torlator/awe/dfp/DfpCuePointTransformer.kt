/*
 * Maps a CuePoint list to another; DfpIocModule binds PassThroughCuePointTransformer.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.ad.CuePoint

interface DfpCuePointTransformer
{
    fun transform(cuepoints: List<CuePoint>) : List<CuePoint>
}
