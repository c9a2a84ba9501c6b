/*
 * Declares the air-time value type, with four nullable Instant accessors named by timezone, and a
 * factory returning its Gson adapter. That adapter reads and writes an AirTime as an object keyed
 * eastern, central, mountain and pacific.
 */
package com.syladex.awe.atc.v5.model.schedule;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.joda.time.Instant;

/**
 * Encapsulates a Movie / Episode Air Time / Date across timezones
 */
@AutoValue
public abstract class AirTime {

    @Nullable
    public abstract Instant eastern();

    @Nullable
    public abstract Instant central();

    @Nullable
    public abstract Instant mountain();

    @Nullable
    public abstract Instant pacific();

    @NonNull
    public static TypeAdapter<AirTime> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AirTime.GsonTypeAdapter(gson);
    }
}
