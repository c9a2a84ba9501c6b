/*
 * Immutable value holding one required background string, referenced from ModuleConfig and
 * CellModuleConfig. typeAdapter gives Gson the converter used for their imageMapping fields.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ImageMapping {
    @NonNull
    public abstract String background();

    @NonNull
    public static TypeAdapter<ImageMapping> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ImageMapping.GsonTypeAdapter(gson);
    }
}
