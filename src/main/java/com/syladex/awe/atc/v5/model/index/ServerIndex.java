/*
 * Declares the server index value, exposing the "Brands" JSON object as a non-null
 * string-to-string map, plus a factory returning the Gson adapter that reads and writes it.
 */
package com.syladex.awe.atc.v5.model.index;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Server index holding the "Brands" property.
 */
@AutoValue
public abstract class ServerIndex {

    @SerializedName("Brands")
    @NonNull
    public abstract Map<String, String> brands();

    @NonNull
    public static TypeAdapter<ServerIndex> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ServerIndex.GsonTypeAdapter(gson);
    }
}
