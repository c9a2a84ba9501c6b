/*
 * Event reporting whether captions are available; create builds the generated value class and
 * getEventType returns the fixed EVENT_TYPE constant.
 */
package com.torlator.awe.video.events.caption;

import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CaptionAvailabilityEvent implements Event {

    public static final int EVENT_TYPE = 1444675516;

    public static CaptionAvailabilityEvent create(boolean available) {
        return new AutoValue_CaptionAvailabilityEvent(available);
    }

    public abstract boolean isAvailable();

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
