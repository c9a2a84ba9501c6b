/*
 * Immutable top and left doubles that position a Layout. Its Gson adapter reads missing or null
 * coordinates as 0.0 unless the adapter's defaults are changed.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Offset {
    public abstract double top();
    public abstract double left();

    @NonNull
    public static TypeAdapter<Offset> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Offset.GsonTypeAdapter(gson);
    }
}
