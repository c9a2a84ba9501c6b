/*
 * Declares the immutable CustomField value type, an id and value string pair, with a static
 * factory, a Gson adapter factory and a few predefined id strings.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.jetbrains.annotations.NotNull;

@AutoValue
public abstract class CustomField {
  // Zendesk ticket custom field ids
  public static final String ID_APP_NAME = "40785";
  public static final String ID_APP_VERSION = "41100";
  public static final String ID_DEVICE_MODEL = "20972907";
  public static final String ID_OS_TYPE = "20963342";
  public static final String ID_OS_VERSION = "20955641";

  /**
   * Both arguments must be non-null; otherwise the constructor it calls throws
   * NullPointerException.
   */
  public static CustomField create(String id, String value) {
    return new AutoValue_CustomField(id, value);
  }

  @NonNull
  public static TypeAdapter<CustomField> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_CustomField.GsonTypeAdapter(gson);
  }

  @NotNull
  public abstract String id();

  @NotNull
  public abstract String value();
}
