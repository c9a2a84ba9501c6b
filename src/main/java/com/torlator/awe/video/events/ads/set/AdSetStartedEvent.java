package com.torlator.awe.video.events.ads.set;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;

/**
 * See {@link AdSetStateEvent} for the new way of interpreting ad set states.
 */
@Deprecated
public class AdSetStartedEvent extends BaseAdEvent {

    public static final int EVENT_TYPE = 1417655734;

    public AdSetStartedEvent(AdType adType, Object sender) {
        super(adType, sender);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

}
