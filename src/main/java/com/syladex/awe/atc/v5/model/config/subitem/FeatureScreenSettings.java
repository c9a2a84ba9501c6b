/*
 * Value type holding a play action string and two flags that switch CTAs and feature titles on or
 * off. The static typeAdapter hands back a GsonTypeAdapter bound to the given Gson, so the
 * settings can be read from and written to JSON.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Collection of options which describe settings for the feature screen
 */
@AutoValue
public abstract class FeatureScreenSettings {
    @NonNull public abstract String playAction();
    public abstract boolean enableCTAs();
    public abstract boolean enableFeatureTitles();

    @NonNull public static TypeAdapter<FeatureScreenSettings> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_FeatureScreenSettings.GsonTypeAdapter(gson);
    }
}
