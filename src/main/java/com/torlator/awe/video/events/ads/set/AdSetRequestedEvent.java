/*
 * Event carrying an ad type and an optional sender, both passed to BaseAdEvent, and identified by
 * the fixed EVENT_TYPE constant that getEventType returns.
 */
package com.torlator.awe.video.events.ads.set;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;

public class AdSetRequestedEvent extends BaseAdEvent {

    public static final int EVENT_TYPE = 1399676191;

    public AdSetRequestedEvent(@NonNull AdType adType, @Nullable Object sender) {
        super(adType, sender);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
