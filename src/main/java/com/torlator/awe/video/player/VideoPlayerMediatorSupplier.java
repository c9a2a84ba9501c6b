/*
 * Factory that builds a mediator from a given player component and event bus.
 */
package com.torlator.awe.video.player;

import com.torlator.awe.video.events.EventBus;

public interface VideoPlayerMediatorSupplier {
    VideoPlayerMediator supplyVideoPlayerMediator(VideoPlayerComponent player, EventBus eventBus);
}
