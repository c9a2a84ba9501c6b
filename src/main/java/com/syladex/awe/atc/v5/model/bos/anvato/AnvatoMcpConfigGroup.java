/*
 * Groups up to three AnvatoMcpConfig entries, each nullable, and exposes a Gson TypeAdapter for
 * reading and writing them.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Anvato configurations for production, qa and development.
 */
@AutoValue
public abstract class AnvatoMcpConfigGroup {
    /**
     * Returns a new adapter on each call, with null defaults, so entries that are absent or null
     * come back as null.
     */
    @NonNull
    public static TypeAdapter<AnvatoMcpConfigGroup> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_AnvatoMcpConfigGroup.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract AnvatoMcpConfig prod();

    @Nullable
    public abstract AnvatoMcpConfig qa();

    @Nullable
    public abstract AnvatoMcpConfig dev();
}
