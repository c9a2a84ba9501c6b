/*
 * Declares one server's URL and requestor ids as nullable accessors with lowercase JSON key names.
 * They serve the generated value class and the Gson adapter that typeAdapter returns.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AdobepassServerConfig {
    @Nullable
    public abstract String url();

    /**
     * These key names must match the literals that the generated adapter writes and matches in its
     * switch.
     */
    @SerializedName(value = "requestorid")
    @Nullable
    public abstract String requestorId();

    @SerializedName(value = "signedrequestorid")
    @Nullable
    public abstract String signedRequestorId();

    @NonNull
    public static TypeAdapter<AdobepassServerConfig> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AdobepassServerConfig.GsonTypeAdapter(gson);
    }
}
