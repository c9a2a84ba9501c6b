/*
 * Each call builds a new forwarding mediator around the given player component; the event bus is
 * not passed on.
 */
package com.torlator.awe.video.player;

import com.torlator.awe.video.events.EventBus;

public class DefaultVideoPlayerMediatorSupplier implements VideoPlayerMediatorSupplier {

    @Override
    public VideoPlayerMediator supplyVideoPlayerMediator(VideoPlayerComponent player, EventBus bus) {
        return new DefaultVideoPlayerMediator(player);
    }
}
