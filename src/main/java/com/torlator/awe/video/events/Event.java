package com.torlator.awe.video.events;

/**
 * The type must be unique per event class, because subscribers switch on it and cast to the
 * matching class.
 */
public interface Event {

    /**
     * return the unique type of this event. This is used to identify the event and cast it correctly
     * @return int event type
     */
    public int getEventType();
}
