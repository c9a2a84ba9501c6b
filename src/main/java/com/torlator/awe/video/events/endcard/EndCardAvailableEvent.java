package com.torlator.awe.video.events.endcard;

import com.torlator.awe.video.events.Event;

/**
 * Event that signals the player that an EndCard is going to be shown even if
 * the end card timer is not started for the View Controller.
 */
public class EndCardAvailableEvent implements Event {
    /**
     * Carries no fields; only this value distinguishes the event.
     */
    public static final int EVENT_TYPE = 1457104162;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
