package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials for one environment. Every field is nullable, so a partial JSON object still reads.
 */
@AutoValue
public abstract class AnvatoMcpConfig {
    @NonNull
    public static TypeAdapter<AnvatoMcpConfig> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_AnvatoMcpConfig.GsonTypeAdapter(gson);
    }

    @Nullable
    /**
     * Api Key to authorize the Anvato service
     */
    public abstract String key();

    @Nullable
    /**
     * Secret to authorize with the key to access Anvato
     */
    public abstract String secret();

    /**
     * The JSON key is lowercase "mcpid", not the accessor name.
     */
    @SerializedName(value = "mcpid")
    @Nullable
    public abstract String mcpId();
}
