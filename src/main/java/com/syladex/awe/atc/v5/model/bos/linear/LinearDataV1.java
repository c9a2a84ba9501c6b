/*
 * Versioned envelope holding one LinearBosConfigV1; version() is declared by the supertype, and
 * data() is narrowed here to the config type and marked non-null.
 */
package com.syladex.awe.atc.v5.model.bos.linear;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosVersionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LinearDataV1 extends BosVersionData<LinearBosConfigV1> {
    @Override
    @NonNull
    public abstract LinearBosConfigV1 data();

    @NonNull
    public static TypeAdapter<LinearDataV1> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_LinearDataV1.GsonTypeAdapter(gson);
    }
}
