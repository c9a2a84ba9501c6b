/*
 * Holds only BaseAsset's three fields for assets with an unrecognised assetType, and supplies the
 * Gson adapter that reads and writes them.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
@SuppressWarnings("NullableProblems")
public abstract class UnsupportedAsset extends BaseAsset {

    @NonNull
    public static TypeAdapter<UnsupportedAsset> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_UnsupportedAsset.GsonTypeAdapter(gson);
    }
}
