package com.torlator.awe.video.events.video;

import com.torlator.awe.video.events.Event;

/**
 * Triggered when video's main content and all ad content has finished playing.
 */
public class AllPlaybackComplete implements Event {

    /**
     * Fixed type shared by every instance, since this event carries no other data.
     */
    public static final int EVENT_TYPE = 1400700512;


    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
