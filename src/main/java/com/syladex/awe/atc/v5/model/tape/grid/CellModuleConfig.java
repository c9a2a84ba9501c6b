/*
 * Immutable value describing how a cell module is shown: flags for hiding its title and subtitle,
 * a number of CTAs, an asset index and an optional ImageMapping. typeAdapter hands Gson the
 * matching JSON converter.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CellModuleConfig {
    public abstract boolean hideTitle();
    public abstract boolean hideSubtitle();
    public abstract int numberOfCtas();
    public abstract int assetIndex();
    @Nullable
    public abstract ImageMapping imageMapping();

    @NonNull
    public static TypeAdapter<CellModuleConfig> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_CellModuleConfig.GsonTypeAdapter(gson);
    }
}
