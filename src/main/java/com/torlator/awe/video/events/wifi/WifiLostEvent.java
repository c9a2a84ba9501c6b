package com.torlator.awe.video.events.wifi;

import com.torlator.awe.video.events.Event;

/**
 * Event that indicates a wifi connection is lost
 */
@Deprecated
public class WifiLostEvent implements Event {
    /**
     * Carries no data; receivers identify it only by this type value.
     */
    public static final int EVENT_TYPE = 0x536D5916;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
