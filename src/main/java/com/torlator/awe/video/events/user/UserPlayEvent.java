/*
 * Payload-free signal that the user asked to play, identified by its fixed EVENT_TYPE.
 */
package com.torlator.awe.video.events.user;

import com.torlator.awe.video.events.Event;

@Deprecated
public class UserPlayEvent implements Event {

    public static final int EVENT_TYPE = 1399676186;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
