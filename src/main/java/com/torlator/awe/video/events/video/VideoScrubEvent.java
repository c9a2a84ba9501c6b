/*
 * Describes a scrub gesture starting or stopping, with the position and duration at that moment in
 * milliseconds; the constructor validates both numbers before storing them.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;
import com.google.common.base.Preconditions;

/**
 * Event to signify whether video is scrubbing
 */
public class VideoScrubEvent implements Event {

    public static final int EVENT_TYPE = 1475764071;

    @NonNull
    private final ScrubState mScrubState;
    private final long mPositionMs;
    private final long mDurationMs;


    public VideoScrubEvent(@NonNull ScrubState scrubState, long positionMs, long durationMs) {
        // A negative position or duration throws IllegalArgumentException before any field is set;
        // zero passes, and position may exceed duration since the two are not compared.
        Preconditions.checkArgument(positionMs >= 0, "Position should be positive or zero");
        Preconditions.checkArgument(durationMs >= 0, "Duration should be positive or zero");

        // The state is not null-checked.
        mScrubState = scrubState;
        mPositionMs = positionMs;
        mDurationMs = durationMs;
    }

    @NonNull
    public ScrubState getScrubState() {
        return mScrubState;
    }

    public long getPositionMs() {
        return mPositionMs;
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    public enum ScrubState {
        START,
        STOP
    }
}
