/*
 * Reports a loaded video duration in milliseconds with a fixed type code.
 */
package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;

/**
 * Event signifying video duration loaded
 */
public class VideoDurationLoadedEvent implements Event {

    public static final int EVENT_TYPE = 1474887972;

    private final long mVideoDurationMs;


    /**
     * Any long is accepted, including zero or negative values, since no range check is made.
     */
    public VideoDurationLoadedEvent(long videoDurationMs) {
        mVideoDurationMs = videoDurationMs;
    }

    public long getVideoDurationMs() {
        return mVideoDurationMs;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
