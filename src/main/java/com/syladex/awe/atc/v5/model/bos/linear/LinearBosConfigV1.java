/*
 * Abstract value type for one linear item's settings: four required strings and an auth flag, each
 * read through an accessor whose @SerializedName gives its JSON key, plus a factory for its Gson
 * adapter.
 */
package com.syladex.awe.atc.v5.model.bos.linear;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosItemConfig;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LinearBosConfigV1 extends BosItemConfig {
    @SerializedName("linearUrl")
    @NonNull
    public abstract String url();

    @SerializedName("linearRating")
    @NonNull
    public abstract String rating();

    @SerializedName("containerTitle")
    @NonNull
    public abstract String title();

    @NonNull
    public abstract String assetId();

    public abstract boolean requiresAuth();

    @NonNull
    public static TypeAdapter<LinearBosConfigV1> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_LinearBosConfigV1.GsonTypeAdapter(gson);
    }
}
