/*
 * Holds the ad type and an untyped payload shared by ad events; subclasses add only their event
 * type and any extra state. getPayload casts with Class.cast: a null payload returns null and a
 * payload of another type throws ClassCastException. payloadIs lets callers check first and
 * returns false for a null payload.
 */
package com.torlator.awe.video.events.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.google.common.base.MoreObjects;

public abstract class BaseAdEvent implements AdEvent {

    @NonNull
    private AdType mAdType;

    @Nullable
    private Object mPayload;

    public BaseAdEvent(@NonNull final AdType type, @Nullable final Object payload) {
        mAdType = type;
        mPayload = payload;
    }

    @Override
    @NonNull
    public AdType getAdType() {
        return mAdType;
    }

    @Override
    @Nullable
    public <T> T getPayload(final Class<T> type) {
        return type.cast(mPayload);
    }

    @Override
    public boolean payloadIs(final Class<?> type) {
        return type.isInstance(mPayload);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("adType", mAdType)
                .add("payload", mPayload)
                .toString();
    }
}
