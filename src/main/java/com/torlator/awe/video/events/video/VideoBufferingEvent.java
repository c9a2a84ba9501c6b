/*
 * Marks the start or end of buffering with one BufferingState, exposed through a getter alongside
 * a fixed type code from getEventType.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;

/**
 * Event that marks the buffering state of a video
 */
public class VideoBufferingEvent implements Event {

    public static final int EVENT_TYPE = 1475509784;

    @NonNull
    private final BufferingState mBufferingState;


    public VideoBufferingEvent(@NonNull BufferingState bufferingState) {
        mBufferingState = bufferingState;
    }

    @NonNull
    public BufferingState getBufferingState() {
        return mBufferingState;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    public enum BufferingState {
        STARTED, FINISHED
    }
}
