/*
 * Player control contract: load a URL, start, pause, resume, seek, mute, stop and release
 * playback, reporting status to a single listener.
 */
package com.torlator.awe.video.player.exo.player.view;

import android.support.annotation.NonNull;

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerListener;

public interface CustomExoPlayer {
    void initialize(@NonNull String url);

    void start();

    void release();

    void pause();

    void resume();

    void seekTo(long positionMs);

    void stop();

    void quit();

    void mute();

    boolean isPlaying();

    void unMute();

    void setListener(@NonNull ExoPlayerListener exoPlayerListener);
}
