/*
 * Forwards every playback, visibility and scrub command from the mediator interface to one wrapped
 * player component, with no state or checks of its own. The one change is that the parameterless
 * start becomes a start at time zero.
 */
package com.torlator.awe.video.player;

public class DefaultVideoPlayerMediator implements VideoPlayerMediator {

    private VideoPlayerComponent mPlayer;

    public DefaultVideoPlayerMediator(VideoPlayerComponent player) {
        mPlayer = player;
    }

    @Override
    public void startVideo() {
        // Delegates to the timed overload with offset 0 instead of the component's own no-argument
        // startVideo, so that overload is never reached through this class.
        mPlayer.startVideo(0L);
    }

    @Override
    public void startVideo(long startTime) {
        mPlayer.startVideo(startTime);
    }

    @Override
    public void quitVideo() {
        mPlayer.quitVideo();
    }

    @Override
    public void goLive() {
        mPlayer.goLive();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void resume() {
        mPlayer.resume();
    }

    @Override
    public void muteVideo() {
        mPlayer.muteVideo();
    }

    @Override
    public void unmuteVideo() {
        mPlayer.unmuteVideo();
    }

    @Override
    public void scrub(long position, boolean fineScrubbing) {
        mPlayer.scrub(position, fineScrubbing);
    }

    @Override
    public void hide() {
        mPlayer.hide();
    }

    @Override
    public void show() {
        mPlayer.show();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }
}
