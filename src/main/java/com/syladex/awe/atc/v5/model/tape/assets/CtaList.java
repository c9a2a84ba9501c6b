package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Pairs an optional assetID with optional ctas. Neither is checked, so both may be null.
 */
@AutoValue
public abstract class CtaList {

    @Nullable
    public abstract String assetID();

    @Nullable
    public abstract AssetCta ctas();

    @NonNull
    public static TypeAdapter<CtaList> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_CtaList.GsonTypeAdapter(gson);
    }
}
