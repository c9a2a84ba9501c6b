/*
 * Value type for an update entry with a platform, a map of store values and two version strings.
 * The static typeAdapter returns the adapter that reads it from and writes it to JSON.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Map;

/**
 * Data model backing the Update collection of the configuration.
 */

@AutoValue
public abstract class Update {
    @NonNull public abstract String forPlatform();
    @NonNull public abstract Map<String, String> store();
    @NonNull public abstract String minVer();
    @NonNull public abstract String notificationVer();

    /**
     * Each call builds a new adapter whose defaults start unset, with an empty store map and null
     * strings.
     */
    @NonNull
    public static TypeAdapter<Update> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Update.GsonTypeAdapter(gson);
    }
}
