package com.torlator.awe.video.events.ads.set;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;
import com.google.common.base.Preconditions;

/**
 * Indicates that an ad set has started or completed
 */

public class AdSetStateEvent extends BaseAdEvent {

    public static final int EVENT_TYPE = 1475871582;

    /**
     * These two states take over from the separate AdSetStartedEvent and AdSetCompletedEvent
     * classes.
     */
    public enum AdSetState {
        STARTED,
        COMPLETED,
    }

    @NonNull
    private final AdSetState mAdSetState;

    /**
     * @param adSetState the state of the event, whether it started or completed
     * @param adType the type of ad, must not be null
     * @param sender the originator of the event
     */
    public AdSetStateEvent(@NonNull AdSetState adSetState,
                           @NonNull AdType adType,
                           @Nullable Object sender) {
        super(adType, sender);
        // Nothing may run before super in a constructor. So a null adType throws
        // NullPointerException only after BaseAdEvent's constructor has run.
        Preconditions.checkNotNull(adType, "Ad type cannot be null.");
        mAdSetState = adSetState;
    }

    @NonNull
    public AdSetState getAdSetState() {
        return this.mAdSetState;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
