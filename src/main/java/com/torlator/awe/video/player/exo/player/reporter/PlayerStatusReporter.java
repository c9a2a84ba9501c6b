package com.torlator.awe.video.player.exo.player.reporter;

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerListener;

/**
 * Observes various player status changes and emits corresponding Events.
 */
public interface PlayerStatusReporter extends ExoPlayerListener {
    /**
     * Records a requested seek position, which is reported back once the seek completes.
     */
    void onScrub(long time);
}
