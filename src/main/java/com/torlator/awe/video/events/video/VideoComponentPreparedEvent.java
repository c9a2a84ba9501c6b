package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;

/**
 * Triggered when video's main content has been prepared.
 */
public class VideoComponentPreparedEvent implements Event {

    /**
     * Fixed type for every instance; this event carries no payload.
     */
    public static final int EVENT_TYPE = 1399675233;


    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
