/*
 * Event with no data beyond its type code; create() instantiates the AutoValue-generated subclass
 * because this class is abstract.
 */
package com.torlator.awe.video.events.visibility;

import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ControlsVisibilityEvent implements Event {

    public static final int EVENT_TYPE = 0x58B5E90E;

    public static ControlsVisibilityEvent create() {
        return new AutoValue_ControlsVisibilityEvent();
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
