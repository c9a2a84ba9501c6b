/*
 * Ad event with an ad type and payload, identified on the bus by its fixed EVENT_TYPE, which
 * subscribers compare before casting.
 */
package com.torlator.awe.video.events.ads.indie;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;

@Deprecated
public class AdCompletedEvent extends BaseAdEvent {
    public static final int EVENT_TYPE = 1399674892;

    public AdCompletedEvent(final AdType adType, final Object payload) {
        super(adType, payload);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
