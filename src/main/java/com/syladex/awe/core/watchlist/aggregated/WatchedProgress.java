/*
 * Value type for a video's watch progress, built from explicit numbers, from a stored progress
 * record, or as an empty starting state.
 */
package com.syladex.awe.core.watchlist.aggregated;

import android.support.annotation.NonNull;

import com.syladex.awe.core.watchlist.model.VideoProgressMeta;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WatchedProgress {
    @NonNull
    public abstract String videoId();

    public abstract long videoPositionMs();

    public abstract long adPositionMs();

    public abstract int videoPercentage();

    public static WatchedProgress create(@NonNull String videoId,
                                         long videoPositionMs,
                                         long adPositionMs,
                                         int videoPercentage) {
        return new AutoValue_WatchedProgress(videoId,
                videoPositionMs,
                adPositionMs,
                videoPercentage);
    }

    /**
     * Starting state is position 0, percentage 0 and ad position -1, the same -1 the progress
     * table uses as the default for its last ad position column.
     */
    public static WatchedProgress noProgress(@NonNull String videoId) {
        return WatchedProgress.create(videoId,
                0,
                -1,
                0);
    }

    public static WatchedProgress from(@NonNull VideoProgressMeta videoProgressMeta) {
        // Copies the record field by field: watchedTimeMs becomes videoPositionMs and
        // getProgressPercentage becomes videoPercentage.
        return WatchedProgress.create(videoProgressMeta.videoId(),
                videoProgressMeta.watchedTimeMs(),
                videoProgressMeta.lastWatchedAdPositionMs(),
                videoProgressMeta.getProgressPercentage());
    }
}
