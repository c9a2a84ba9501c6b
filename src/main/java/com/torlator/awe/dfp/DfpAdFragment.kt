package com.torlator.awe.dfp

import com.torlator.awe.video.ad.AdType
import com.torlator.awe.video.ad.CuePoint
import com.syladex.awe.atc.v5.legacy.model.asset.Video

// Cue points at 0 are prerolls, at the video's total duration postrolls, all others midrolls.
private fun Video.cuePoints(): List<CuePoint> {
    // Cue points become Long so they compare with 0L and totalDurationMs; input order is kept.
    return adCuePoints.asList()
            .map { it.toLong() }
            .map {
                val adType = when (it) {
                    0L -> AdType.PREROLL
                    // A cue at 0 stays a preroll even when totalDurationMs is 0, since that branch
                    // comes first.
                    totalDurationMs -> AdType.POSTROLL
                    else -> AdType.MIDROLL
                }
                CuePoint.create(adType, it)
            }
}
