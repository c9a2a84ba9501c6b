/*
 * Value type for a response holding brand, device and oid strings and a BosConfig, all non-null;
 * typeAdapter gives Gson the adapter that reads and writes it as JSON.
 */
package com.syladex.awe.atc.v5.model.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosConfig;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BosResponse {

    @NonNull
    public static TypeAdapter<BosResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_BosResponse.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String brand();

    @NonNull
    public abstract String device();

    @NonNull
    public abstract String oid();

    @NonNull
    public abstract BosConfig config();
}
