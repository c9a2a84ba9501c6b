package com.torlator.awe.video.events.endcard;

import com.torlator.awe.video.events.Event;

/**
 * Indicates that the Next Video has been requested to launch
 */
public class OnNextVideoLaunchedEvent implements Event {

    /**
     * No payload; this value alone marks a next-video launch request.
     */
    public static final int EVENT_TYPE = 1457641793;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
