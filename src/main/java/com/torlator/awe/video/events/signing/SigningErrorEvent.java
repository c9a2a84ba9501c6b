/*
 * Payload-free signal of a signing error, identified only by its fixed EVENT_TYPE.
 */
package com.torlator.awe.video.events.signing;

import com.torlator.awe.video.events.Event;

@Deprecated
public class SigningErrorEvent implements Event {

    public static final int EVENT_TYPE = 1422466155;

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

}
