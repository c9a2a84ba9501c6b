package com.torlator.awe.video.events.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.events.Event;

public interface AdEvent extends Event {

    /**
     * get the AdType that caused this event
     * @return the ad type
     */
    @NonNull
    public AdType getAdType();

    /**
     * Returns the payload cast to the given type. Check payloadIs first when the payload's class
     * is not known.
     */
    @Nullable
    public <T> T getPayload(final Class<T> type);

    public boolean payloadIs(final Class<?> type);
}
