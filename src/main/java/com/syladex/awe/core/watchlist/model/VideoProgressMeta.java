/*
 * Public value type for a video's playback progress in milliseconds, built through builder and
 * able to express the watched share as a whole percentage.
 */
package com.syladex.awe.core.watchlist.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VideoProgressMeta {
    /**
     * Marks that no ad position has been recorded; builder presets it so that callers may leave it
     * out.
     */
    public static final long DEFAULT_LAST_AD_WATCHED_POSITION_MILLIS = -1L;

    @NonNull public abstract String videoId();

    public abstract long modifiedAtMs();
    public abstract long durationMs();
    public abstract long watchedTimeMs();
    public abstract long lastWatchedAdPositionMs();

    public int getProgressPercentage() {
        // A zero or negative duration yields 0 instead of dividing by zero.
        if (durationMs() <= 0) {
            return 0;
        }

        // Multiplies in long before dividing and truncates the result: 30000 of 90000 ms gives
        // 3000000 / 90000 = 33.
        return (int) (watchedTimeMs() * 100 / durationMs());
    }

    public static Builder builder() {
        return new AutoValue_VideoProgressMeta.Builder()
                .lastWatchedAdPositionMs(DEFAULT_LAST_AD_WATCHED_POSITION_MILLIS);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder videoId(@NonNull String videoId);

        public abstract Builder modifiedAtMs(long modifiedAtMs);
        public abstract Builder durationMs(long durationMs);
        public abstract Builder watchedTimeMs(long watchedTimeMs);
        public abstract Builder lastWatchedAdPositionMs(long lastWatchedAdPositionMs);

        public abstract VideoProgressMeta build();
    }
}
