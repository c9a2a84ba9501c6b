/*
 * Carries a message string under a fixed event type. The string is stored as given, with no null
 * check, so getMessage may return null.
 */
package com.torlator.awe.video.events.user.feedback;

import com.torlator.awe.video.events.Event;

@Deprecated
public class UserMessageEvent implements Event {

    public static final int EVENT_TYPE = 1399675588;

    private String message;

    public UserMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
