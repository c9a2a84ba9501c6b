/*
 * Declares the Chromecast entry of the config as an immutable value with an enabled flag and two
 * optional strings, and gives a factory for its Gson adapter. The SerializedName keys are the same
 * ones the adapter reads and writes.
 */
package com.syladex.awe.atc.v5.model.bos.chromecast;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.bos.config.BosItemConfig;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChromecastBosConfigV1 extends BosItemConfig {

    @SerializedName("enabled")
    public abstract boolean isEnable();

    @SerializedName("receiverid")
    @Nullable
    public abstract String receiverId();

    @SerializedName("defaultContentType")
    @Nullable
    public abstract String defaultContentType();

    /**
     * Each call builds a new adapter whose defaults are false and null.
     */
    @NonNull
    public static TypeAdapter<ChromecastBosConfigV1> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ChromecastBosConfigV1.GsonTypeAdapter(gson);
    }
}
