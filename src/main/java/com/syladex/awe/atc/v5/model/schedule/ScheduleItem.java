/*
 * Value type for one schedule entry: nullable text fields, episode and season numbers, an air time
 * and a duration, with typeAdapter supplying the Gson adapter from AutoValue_ScheduleItem.
 */
package com.syladex.awe.atc.v5.model.schedule;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.joda.time.Duration;

@AutoValue
public abstract class ScheduleItem {

    @NonNull
    public abstract String scheduleItemId();

    @Nullable
    public abstract String assetId();

    @Nullable
    public abstract String showAssetId();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String showTitle();

    @Nullable
    public abstract String rating();

    /**
     * Primitive, so it has no null state; the Gson adapter substitutes its default, 0 unless
     * changed, when the member is missing or null.
     */
    public abstract long episodeNumber();

    public abstract long seasonNumber();

    @NonNull
    public abstract AirTime airTime();

    @NonNull
    public abstract Duration duration();

    /**
     * Returns a new adapter on every call, so its defaults start at their initial values.
     */
    @NonNull
    public static TypeAdapter<ScheduleItem> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ScheduleItem.GsonTypeAdapter(gson);
    }
}
