/*
 * Value type for one splash sponsor entry: identifiers, brand, target, URL, supported platforms
 * and a show asset id, plus optional availability and expiration instants. The static typeAdapter
 * supplies the Gson adapter used to read and write it as JSON.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import org.joda.time.Instant;

/**
 * Data model backing the Splash Sponsor collection of the configuration.
 */

@AutoValue
public abstract class SplashSponsor {
    @NonNull public abstract String oid();

    @NonNull public abstract String sponsorId();
    @NonNull public abstract String brand();
    @NonNull public abstract String sponsorTarget();
    @NonNull public abstract String sponsorURL();
    @NonNull public abstract List<String> forPlatform();
    @NonNull public abstract String showAssetId();
    /**
     * Only these two instants may be null; every other property is marked non-null, and
     * forPlatform is a list rather than the single string used elsewhere.
     */
    @Nullable public abstract Instant availableDate();
    @Nullable public abstract Instant expirationDate();
    @NonNull
    public static TypeAdapter<SplashSponsor> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_SplashSponsor.GsonTypeAdapter(gson);
    }
}
