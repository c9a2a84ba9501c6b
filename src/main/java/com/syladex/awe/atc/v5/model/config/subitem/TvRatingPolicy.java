/*
 * Value type describing a TV rating policy by type, numeric precedence, display duration and image
 * key. The static typeAdapter gives Gson the adapter that maps it to and from JSON.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.joda.time.Duration;

@AutoValue
public abstract class TvRatingPolicy {
    @NonNull public abstract String type();
    public abstract long precedence();
    /**
     * In JSON the duration appears under the key durationMS, not duration.
     */
    @SerializedName("durationMS")
    @NonNull public abstract Duration duration();
    @NonNull public abstract String imageKey();

    @NonNull
    public static TypeAdapter<TvRatingPolicy> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_TvRatingPolicy.GsonTypeAdapter(gson);
    }
}
