/*
 * Wraps the exception from a failed playback so listeners can read it through getException, with a
 * fixed type code.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;

/**
 * Event to inform of a video playback error
 */
public class VideoErrorEvent implements Event {

    public static final int EVENT_TYPE = 1399675230;

    @NonNull
    private final Exception mException;


    /**
     * The exception is stored without a null check.
     */
    public VideoErrorEvent(@NonNull Exception exception) {
        mException = exception;
    }

    @NonNull
    public Exception getException() {
        return mException;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
