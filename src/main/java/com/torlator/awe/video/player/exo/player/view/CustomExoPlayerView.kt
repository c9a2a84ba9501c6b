package com.torlator.awe.video.player.exo.player.view

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Treated as live when the window is dynamic or the duration is TIME_UNSET.
 */
val SimpleExoPlayer.isLiveStream: Boolean
    get () {
        return isCurrentWindowDynamic || duration == C.TIME_UNSET
    }
