package com.torlator.awe.video.events.ads.set;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;

/**
 * See {@link AdSetStateEvent} for the new way of interpreting ad set states.
 */
@Deprecated
public class AdSetCompletedEvent extends BaseAdEvent {

    /**
     * Deprecated with the class. Ad set completion is reported by AdSetStateEvent with state
     * COMPLETED.
     */
    public static final int EVENT_TYPE = 1417656335;

    public AdSetCompletedEvent(AdType adType, Object sender) {
        super(adType, sender);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
