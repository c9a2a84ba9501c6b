/*
 * Video player component that performs no playback. Each command only writes a debug log line
 * naming the method, and isPlaying always reports false.
 */
package com.torlator.awe.video.component;

import com.torlator.awe.video.player.VideoPlayerComponent;

import timber.log.Timber;

public class NullVideoPlayerComponent implements VideoPlayerComponent {

    @Override
    public void startVideo() {
        Timber.d("startVideo()");
    }

    @Override
    public void startVideo(long requestedStartPosition) {
        Timber.d("startVideo(long requestedStartPosition)");
    }

    @Override
    public void quitVideo() {
        Timber.d("quitVideo()");
    }

    @Override
    public void goLive() {
        Timber.d("goLive()");
    }

    @Override
    public void pause() {
        Timber.d("pause()");
    }

    @Override
    public void resume() {
        Timber.d("resume()");
    }

    @Override
    public void muteVideo() {
        Timber.d("muteVideo()");
    }

    @Override
    public void unmuteVideo() {
        Timber.d("unmuteVideo()");
    }

    @Override
    public void scrub(long toPositionMs, boolean resumeWhenFinished) {
        // The target position and resume flag are ignored and not even logged.
        Timber.d("scrub(long toPositionMs, boolean resumeWhenFinished)");
    }

    @Override
    public boolean isPlaying() {
        // Always false, so callers that check playback state see this player as stopped.
        return false;
    }

    @Override
    public void hide() {
        Timber.d("hide()");
    }

    @Override
    public void show() {
        Timber.d("show()");
    }
}
