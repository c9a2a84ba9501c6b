/*
 * Declares a message value with a required body and an optional title, and a factory for the Gson
 * adapter that converts it to and from JSON.
 */
package com.syladex.awe.atc.v5.model.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DisplayMessage {
    @NonNull
    public abstract String body();

    @Nullable
    public abstract String title();

    @NonNull
    public static TypeAdapter<DisplayMessage> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_DisplayMessage.GsonTypeAdapter(gson);
    }
}
