/*
 * Holds an integer status and a required RegisterResult, and supplies a new Gson adapter for the
 * type on each typeAdapter call.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@SuppressWarnings("CheckReturnValue")
@AutoValue
public abstract class RegisterResponse {

    public abstract int status();

    @NonNull
    public abstract RegisterResult result();

    @NonNull
    public static TypeAdapter<RegisterResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_RegisterResponse.GsonTypeAdapter(gson);
    }
}
