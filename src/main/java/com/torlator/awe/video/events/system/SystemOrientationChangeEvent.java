/*
 * Payload-free signal that the system orientation changed, identified by its fixed EVENT_TYPE.
 */
package com.torlator.awe.video.events.system;

import com.torlator.awe.video.events.Event;

public class SystemOrientationChangeEvent implements Event {

    public static final int EVENT_TYPE = 1464898419;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
