/*
 * Value event requesting playback start at a position, also carrying the last watched ad position;
 * create passes both millisecond values straight to the immutable implementation.
 */
package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;

/**
 * Event to request the start of a video
 */
@AutoValue
public abstract class VideoStartRequestedEvent implements Event {

    public static final int EVENT_TYPE = 1399675199;


    /**
     * Unlike the progress and scrub events, nothing here rejects negative values.
     */
    public static VideoStartRequestedEvent create(long startPositionMs, long lastWatchedAdPositionMs) {
        return new AutoValue_VideoStartRequestedEvent(startPositionMs, lastWatchedAdPositionMs);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    public abstract long startPositionMs();

    public abstract long lastWatchedAdPositionMs();
}
