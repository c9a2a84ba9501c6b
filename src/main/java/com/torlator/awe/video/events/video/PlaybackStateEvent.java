/*
 * Carries one playback lifecycle state, tagged with a fixed type code that getEventType returns
 * for dispatch.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;

/**
 * Event signifying the playback state of a video
 */
public class PlaybackStateEvent implements Event {

    public static final int EVENT_TYPE = 1475616878;

    @NonNull
    private final PlaybackState mPlaybackState;


    public PlaybackStateEvent(@NonNull PlaybackState playbackState) {
        mPlaybackState = playbackState;
    }

    @NonNull
    public PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    public enum PlaybackState {
        STARTED,
        PAUSED,
        RESUMED,
        FINISHED,
        QUIT
    }
}
