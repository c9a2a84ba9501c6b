/*
 * Public value type for a video within a subscribed container, holding both ids, a modification
 * time in milliseconds and whether the video was manually removed. Instances come from create,
 * whose implementation throws NullPointerException when either id is null.
 */
package com.syladex.awe.core.watchlist.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SubscriptionVideoMeta {
    public static SubscriptionVideoMeta create(@NonNull final String containerId,
                                               @NonNull final String videoId,
                                               final long modifiedAtMs,
                                               final boolean isManuallyRemoved) {
        return new AutoValue_SubscriptionVideoMeta(containerId, videoId, modifiedAtMs, isManuallyRemoved);
    }

    @NonNull public abstract String containerId();
    @NonNull public abstract String videoId();
    public abstract long modifiedAtMs();
    public abstract boolean isManuallyRemoved();
}
