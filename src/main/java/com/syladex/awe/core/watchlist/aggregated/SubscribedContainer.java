/*
 * Value type grouping a container with its videos; create passes both straight to the concrete
 * class, which rejects null and keeps the list uncopied.
 */
package com.syladex.awe.core.watchlist.aggregated;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class SubscribedContainer {
    @NonNull
    public abstract BaseContainer container();

    @NonNull
    public abstract List<Video> videos();

    public static SubscribedContainer create(@NonNull BaseContainer container, @NonNull List<Video> videos) {
        return new AutoValue_SubscribedContainer(container, videos);
    }
}
