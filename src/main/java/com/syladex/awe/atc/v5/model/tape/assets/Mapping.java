package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Pairs an itemID with a listID. Both are optional and both count toward equality.
 */
@AutoValue
public abstract class Mapping {

    @Nullable
    public abstract String itemID();

    @Nullable
    public abstract String listID();

    @NonNull
    public static TypeAdapter<Mapping> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Mapping.GsonTypeAdapter(gson);
    }
}
