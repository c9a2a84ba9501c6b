/*
 * Value event for playback progress: create checks each millisecond figure and builds the
 * immutable implementation, which supplies the accessors, equality and hashing.
 */
package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

/**
 * Event reporting video playback progress
 */
@AutoValue
public abstract class VideoProgressEvent implements Event {

    public static final int EVENT_TYPE = 1399674689;

    public static VideoProgressEvent create(long positionMs, long bufferPositionMs, long durationMs) {
        // Each check throws IllegalArgumentException on a negative value; zero is allowed, and no
        // ordering between position, buffer and duration is enforced, so position 5000 with
        // duration 0 passes.
        Preconditions.checkArgument(positionMs >= 0, "Progress cannot be negative!!");
        Preconditions.checkArgument(bufferPositionMs >= 0, "Buffer cannot be negative!!");
        Preconditions.checkArgument(durationMs >= 0, "Duration cannot be negative!!");

        return new AutoValue_VideoProgressEvent(positionMs, bufferPositionMs, durationMs);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    public abstract long positionMs();

    public abstract long bufferPositionMs();

    public abstract long durationMs();
}
