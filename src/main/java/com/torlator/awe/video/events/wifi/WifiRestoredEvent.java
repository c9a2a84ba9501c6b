/*
 * Marker event with no data; subscribers recognise it only through its constant type code.
 */
package com.torlator.awe.video.events.wifi;

import com.torlator.awe.video.events.Event;

/**
 * Event that indicates wifi was restored
 */
@Deprecated
public class WifiRestoredEvent implements Event {
    public static final int EVENT_TYPE = 0x536D58EE;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
