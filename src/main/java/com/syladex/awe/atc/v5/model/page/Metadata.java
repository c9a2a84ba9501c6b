/*
 * Declares the paging metadata value type, with total, offset and limit accessors, and a factory
 * returning the Gson adapter that reads and writes it as a JSON object.
 */
package com.syladex.awe.atc.v5.model.page;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Metadata for paging results.
 */
@AutoValue
public abstract class Metadata {

    public abstract int total();

    public abstract int offset();

    public abstract int limit();

    @NonNull
    public static TypeAdapter<Metadata> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Metadata.GsonTypeAdapter(gson);
    }
}
