/*
 * Public value type grouping item-to-list mappings, asset lists and ctaList entries. The reader
 * that typeAdapter hands to Gson defaults each absent or null list to empty, so all three
 * accessors return non-null.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Assets {

    @NonNull
    public abstract List<Mapping> mappings();
    @NonNull
    public abstract List<AssetList> assetList();
    @NonNull
    public abstract List<CtaList> ctaList();

    @NonNull
    public static TypeAdapter<Assets> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Assets.GsonTypeAdapter(gson);
    }
}
