/*
 * Reports the position where a seek finished, in milliseconds, with a fixed type code.
 */
package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;
import com.google.common.base.Preconditions;

/**
 * Event signifying video seeking is complete
 */
public class VideoSeekCompleteEvent implements Event {

    public static final int EVENT_TYPE = 1399675226;

    private final long mSeekCompletePositionMs;


    public VideoSeekCompleteEvent(long seekCompletePositionMs) {
        // A negative position throws IllegalArgumentException; zero is accepted, so a seek back to
        // the start is valid.
        Preconditions.checkArgument(seekCompletePositionMs >= 0, "Seek complete position should be positive or zero");
        mSeekCompletePositionMs = seekCompletePositionMs;
    }

    public long getSeekCompletePositionMs() {
        return mSeekCompletePositionMs;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
