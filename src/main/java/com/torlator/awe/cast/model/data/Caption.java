/*
 * Immutable value holding one boolean, enabled. create builds it, and typeAdapter supplies the
 * Gson adapter that serialises it.
 */
package com.torlator.awe.cast.model.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Caption {

  public static Caption create(boolean enabled) {
    return new AutoValue_Caption(enabled);
  }

  public static TypeAdapter<Caption> typeAdapter(Gson gson) {
    return new AutoValue_Caption.GsonTypeAdapter(gson);
  }

  public abstract boolean enabled();
}
