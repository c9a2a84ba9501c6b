package com.torlator.awe.dfp

import com.torlator.awe.video.ad.AdType

/**
 * One ad slot: its roll type, its cue time in milliseconds, and its index within the set.
 */
private data class DfpAdState(
        val adType: AdType,
        val cuePointPositionMs: Long,
        val adSetPosition: Int
)
