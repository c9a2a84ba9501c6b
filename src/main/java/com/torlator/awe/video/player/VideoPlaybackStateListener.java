/*
 * Callback that receives a non-null playback state, which is one of five enum values, UNKNOWN
 * among them.
 */
package com.torlator.awe.video.player;

import android.support.annotation.NonNull;

public interface VideoPlaybackStateListener {

    void onVideoPlaybackStateChanged(@NonNull VideoPlaybackState playbackState);

    enum VideoPlaybackState {
        UNKNOWN,
        PLAYING,
        PAUSED,
        COMPLETE,
        STOPPED
    }
}
