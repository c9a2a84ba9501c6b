/*
 * Declares an error value carrying an int status, a required error message and an optional
 * DisplayMessage, plus a factory returning the Gson adapter that reads and writes it as JSON.
 */
package com.syladex.awe.atc.v5.model.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ErrorResponse {
    public abstract int status();

    @NonNull
    public abstract String errorMessage();

    @Nullable
    public abstract DisplayMessage displayMessage();

    @NonNull
    public static TypeAdapter<ErrorResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ErrorResponse.GsonTypeAdapter(gson);
    }
}
