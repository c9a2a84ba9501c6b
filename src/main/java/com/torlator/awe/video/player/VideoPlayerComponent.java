package com.torlator.awe.video.player;

import com.torlator.awe.video.component.UiComponent;

/**
 * This is the contract the mediator forwards to. The default mediator turns a plain start into
 * startVideo(0L), so both overloads should behave the same at time zero.
 */
public interface VideoPlayerComponent extends UiComponent {

    /**
     * Initializes and starts video
     */
    void startVideo() ;

    /**
     * Initializes video and starts playback from a given start time
     *
     * @param startTime time to start playback
     */
    void startVideo(final long startTime);

    /**
     * Cleans up video
     */
    void quitVideo();

    void goLive();

    void pause();

    void resume();

    void muteVideo();

    void unmuteVideo();

    /**
     *
     * @param position, scrub position indicated by progress
     * @param fineScrubbing, whether or not this event was the result of fine scrub mode
     */
    void scrub(long position, boolean fineScrubbing);

    void hide();

    void show();

    boolean isPlaying();
}
