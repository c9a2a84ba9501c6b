/*
 * Event with no data whose only behavior is returning its fixed EVENT_TYPE constant.
 */
package com.torlator.awe.video.events.endcard;

import com.torlator.awe.video.events.Event;

@Deprecated
public class OnNextVideoClickEvent implements Event {

    public static final int EVENT_TYPE = 1457107991;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
