/*
 * Immutable value carrying an optional description string. create accepts null, and typeAdapter
 * returns a Gson adapter mapping the value to a JSON object with one "description" key.
 */
package com.torlator.awe.cast.model.data;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Error {

  public static Error create(@Nullable String description) {
    return new AutoValue_Error(description);
  }

  public static TypeAdapter<Error> typeAdapter(Gson gson) {
    return new AutoValue_Error.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String description();

}
