package com.torlator.awe.video.events.handler;

/**
 * An {@link EventHandler} that orchestrates video playback.
 */
public interface VideoPlaybackOrchestrator extends EventHandler {
}
