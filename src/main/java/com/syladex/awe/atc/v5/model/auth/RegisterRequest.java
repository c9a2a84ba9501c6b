/*
 * Holds a device id and device type for registration, with a factory method and a Gson adapter for
 * JSON.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The register request model class
 */
@AutoValue
public abstract class RegisterRequest {

    /**
     * Both arguments are Strings, so swapping them still compiles and silently swaps the fields;
     * the order is deviceId, then deviceType.
     */
    public static RegisterRequest create(String deviceId, String deviceType) {
        return new AutoValue_RegisterRequest(deviceId, deviceType);
    }

    @NonNull
    public abstract String deviceId();

    @NonNull
    public abstract String deviceType();

    @NonNull
    public static TypeAdapter<RegisterRequest> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_RegisterRequest.GsonTypeAdapter(gson);
    }
}
