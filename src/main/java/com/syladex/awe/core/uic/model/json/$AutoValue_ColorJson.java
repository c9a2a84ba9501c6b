/*
 * Holds an immutable color entry of two required strings, an id and a value, and rejects null for
 * either at construction. The accessors carry the JSON key names. Equality and hashing combine
 * both fields, so any two ColorJson instances with equal strings compare equal.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Json model for colors in UIC JSON schema.
 * AutoValue Extension base class for the actual generated code.
 */
abstract class $AutoValue_ColorJson extends ColorJson {

  private final String colorId;

  private final String hexValue;

  $AutoValue_ColorJson(
      String colorId,
      String hexValue) {
    // Each field is null-checked in declaration order, so when both are null the exception message
    // names colorId.
    if (colorId == null) {
      throw new NullPointerException("Null colorId");
    }
    this.colorId = colorId;
    if (hexValue == null) {
      throw new NullPointerException("Null hexValue");
    }
    this.hexValue = hexValue;
  }

  @SerializedName("color_id")
  @NonNull
  @Override
  public String colorId() {
    return colorId;
  }

  @SerializedName("value")
  @NonNull
  @Override
  public String hexValue() {
    return hexValue;
  }

  @Override
  public String toString() {
    return "ColorJson{"
        + "colorId=" + colorId + ", "
        + "hexValue=" + hexValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so it can match any ColorJson subtype, not
    // just this class.
    if (o instanceof ColorJson) {
      ColorJson that = (ColorJson) o;
      return (this.colorId.equals(that.colorId()))
           && (this.hexValue.equals(that.hexValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.colorId.hashCode();
    h$ *= 1000003;
    h$ ^= this.hexValue.hashCode();
    return h$;
  }

}
