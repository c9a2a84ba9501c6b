/*
 * Declares the config payload as two nullable config groups and exposes a Gson TypeAdapter for it.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.bos.config.BosItemConfig;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Anvato config v1. It is divided into linear and vod configurations.
 */
@AutoValue
public abstract class AnvatoBosConfigV1 extends BosItemConfig {
    /**
     * Each call builds a fresh adapter whose defaults are null, so a linear or vod entry that is
     * missing or null in the JSON reads back as null.
     */
    @NonNull
    public static TypeAdapter<AnvatoBosConfigV1> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_AnvatoBosConfigV1.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract AnvatoMcpConfigGroup linear();

    @Nullable
    public abstract AnvatoMcpConfigGroup vod();
}
