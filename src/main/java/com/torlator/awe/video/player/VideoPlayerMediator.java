/*
 * Playback command set that mirrors the player component's methods; DefaultVideoPlayerMediator
 * relays each one unchanged to a wrapped component.
 */
package com.torlator.awe.video.player;

public interface VideoPlayerMediator {
    void startVideo();
    void startVideo(long startTime);
    void quitVideo();
    void goLive();
    void pause();
    void resume();
    void muteVideo();
    void unmuteVideo();
    void scrub(long position, boolean fineScrubbing);
    void hide();
    void show();
    boolean isPlaying();
}
