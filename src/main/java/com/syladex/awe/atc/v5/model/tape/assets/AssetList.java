/*
 * Public value type for a list of BaseAsset entries under an optional list ID. Instances are read
 * from JSON through the adapter that typeAdapter returns, whose reader fills a missing assets
 * field with an empty list.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.BaseAsset;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AssetList {

    @Nullable
    public abstract String listID();

    @NonNull
    public abstract List<BaseAsset> assets();

    @NonNull
    public static TypeAdapter<AssetList> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AssetList.GsonTypeAdapter(gson);
    }
}
