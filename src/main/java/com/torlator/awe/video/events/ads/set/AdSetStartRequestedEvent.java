package com.torlator.awe.video.events.ads.set;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;

/**
 * Indicates that an AdSet time interval has elapsed, and we should thus request ads, initiating a
 * new ad set.
 */
public class AdSetStartRequestedEvent extends BaseAdEvent {

    public static final int EVENT_TYPE = 1399676192;

    private int mAdSetPosition;
    /**
     * The slot duration is in seconds, unlike the millisecond fields of the ad models. No range
     * check is applied.
     */
    private double mAdSlotDurationSeconds;

    public AdSetStartRequestedEvent(@NonNull AdType adType,
                                    int adSetPosition,
                                    @Nullable Object sender,
                                    double slotDurationSeconds) {
        super(adType, sender);
        // Stored as given. It need not refer to an existing ad set; see getAdSetPosition.
        mAdSetPosition = adSetPosition;
        mAdSlotDurationSeconds = slotDurationSeconds;
    }

    /**
     * Returns the position of the ad set that would be next. Be aware that there's no guarantee
     * that there are more ad sets after this position, instead it provides a convenience for
     * whoever is listening for this if they need to correlate this event with a specific
     * ad set position.
     */
    public int getAdSetPosition() {
        return this.mAdSetPosition;
    }

    public double getAdSlotDurationSeconds() {
        return mAdSlotDurationSeconds;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
