/*
 * Value type describing one auto-play video: a title, a Video asset, and lead and gap durations,
 * all non-null. typeAdapter supplies the Gson adapter, which relies on Gson's adapters for String,
 * Video and Duration.
 */
package com.syladex.awe.atc.v5.model.autoplay;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.asset.Video;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.joda.time.Duration;

@AutoValue
public abstract class AutoPlayVideo {

    @NonNull
    public static TypeAdapter<AutoPlayVideo> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AutoPlayVideo.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String title();

    @NonNull
    public abstract Video asset();

    @NonNull
    public abstract Duration leadTime();

    @NonNull
    public abstract Duration gapTime();
}
