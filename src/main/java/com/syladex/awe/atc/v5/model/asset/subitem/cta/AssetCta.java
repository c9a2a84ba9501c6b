/*
 * Declares a group of calls to action: a primary Action that may be absent and a list of Cta
 * entries. It also offers a factory for the Gson adapter that maps the group to and from JSON.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AssetCta {

    @Nullable
    public abstract Action primary();

    @NonNull
    public abstract List<Cta> secondary();

    @NonNull
    public static TypeAdapter<AssetCta> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AssetCta.GsonTypeAdapter(gson);
    }
}
