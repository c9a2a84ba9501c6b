/*
 * Payload-free signal that the user cancelled a message, identified by its fixed EVENT_TYPE.
 */
package com.torlator.awe.video.events.user.feedback;

import com.torlator.awe.video.events.Event;

@Deprecated
public class UserMessageCancelEvent implements Event {

    public static final int EVENT_TYPE = 1399675589;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
