package com.torlator.awe.video.controller;

/**
 * Provides methods needed to inform an external view that playback has completed.
 *
 */
public interface VideoCompletionController {

    /**
     * Finishes the current video player activity.
     */
    void finishVideoPlayerActivity();
}
