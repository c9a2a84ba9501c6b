package com.torlator.awe.video.player.exo.player.listener;

/**
 * An enum that maps {@link com.google.android.exoplayer2.Player#STATE_IDLE} to {@link com.google.android.exoplayer2.Player#STATE_ENDED}
 *
 * We added an additional state as well: {@link PlayerState#QUIT}
 *
 */
public enum PlayerState {
    IDLE,
    PREPARING,
    READY,
    PLAYING,
    PAUSED,
    BUFFERING,
    ENDED,
    /**
     * QUIT has no ExoPlayer counterpart, unlike IDLE, BUFFERING, READY and ENDED.
     */
    QUIT;

}
