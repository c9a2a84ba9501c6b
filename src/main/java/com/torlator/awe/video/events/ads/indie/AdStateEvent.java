package com.torlator.awe.video.events.ads.indie;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.ads.BaseAdEvent;

/**
 * public class AdStateEvent extends {@link BaseAdEvent} is used to relay the state related to an ad.
 */
public class AdStateEvent extends BaseAdEvent {

    /**
     * Subscribers compare against this constant and then cast to AdStateEvent, so no other event
     * class may return this value.
     */
    public static final int EVENT_TYPE = 1475858236;

    /**
     * enum representing each of the states an ad could have.
     */
    public enum AdState {

        /**
         * A newly added state falls into the default branch of ImmersiveVisibilityManager and
         * leaves the system UI unchanged.
         */
        BUFFERING_START, BUFFERING_COMPLETE, STARTED, FOLLOWED, DIALOG_CANCELLED, COMPLETED, PAUSED, RESUMED, INTERRUPTED
    }

    @NonNull
    private final AdState mAdState;

    public AdStateEvent(
            @NonNull final AdState adState,
            @NonNull final AdType adType,
            @Nullable final Object payload) {

        super(adType, payload);

        mAdState = adState;
    }

    @NonNull
    public AdState getAdState() {

        return mAdState;
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
