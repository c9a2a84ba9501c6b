package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;

/**
 * Event that notifies the video player should go to live stream
 */
public class VideoGoToLiveEvent implements Event {

    /**
     * Fixed type for every instance; the request carries no position or payload.
     */
    public static final int EVENT_TYPE = 1454586099;


    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
