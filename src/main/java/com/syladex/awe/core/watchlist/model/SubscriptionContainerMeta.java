/*
 * Public value type for a subscribed container, recording its id, a modification time in
 * milliseconds and whether the container is favored. create is the only way to build one, and the
 * returned implementation rejects a null id.
 */
package com.syladex.awe.core.watchlist.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SubscriptionContainerMeta {
    public static SubscriptionContainerMeta create(@NonNull final String containerId,
                                                   final long modifiedAtMs,
                                                   final boolean isContainerFavored) {
        return new AutoValue_SubscriptionContainerMeta(containerId, modifiedAtMs, isContainerFavored);
    }

    @NonNull
    public abstract String containerId();
    public abstract long modifiedAtMs();
    public abstract boolean isContainerFavored();
}
