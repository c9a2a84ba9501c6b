/*
 * Holds an immutable config entry that links a uic id to a style id, plus a compatibility-color
 * flag. Both strings must be non-null, while the flag is a primitive and needs no check. equals
 * and hashCode use all three fields in the same order as the constructor.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Json model for uic config in schema.
 * AutoValue Extension base class for the actual generated code.
 */
abstract class $AutoValue_ConfigJson extends ConfigJson {

  private final String uicId;

  private final String styleId;

  private final boolean useCompatColor;

  $AutoValue_ConfigJson(
      String uicId,
      String styleId,
      boolean useCompatColor) {
    if (uicId == null) {
      throw new NullPointerException("Null uicId");
    }
    this.uicId = uicId;
    // The style id check runs after uicId is assigned, so a null uicId is reported first when both
    // are missing.
    if (styleId == null) {
      throw new NullPointerException("Null styleId");
    }
    this.styleId = styleId;
    this.useCompatColor = useCompatColor;
  }

  @SerializedName("uic_id")
  @NonNull
  @Override
  public String uicId() {
    return uicId;
  }

  @SerializedName("style_id")
  @NonNull
  @Override
  public String styleId() {
    return styleId;
  }

  @SerializedName("use_compatible_color")
  @Override
  public boolean useCompatColor() {
    return useCompatColor;
  }

  @Override
  public String toString() {
    return "ConfigJson{"
        + "uicId=" + uicId + ", "
        + "styleId=" + styleId + ", "
        + "useCompatColor=" + useCompatColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigJson) {
      ConfigJson that = (ConfigJson) o;
      return (this.uicId.equals(that.uicId()))
           && (this.styleId.equals(that.styleId()))
           && (this.useCompatColor == that.useCompatColor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.uicId.hashCode();
    h$ *= 1000003;
    h$ ^= this.styleId.hashCode();
    h$ *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so
    // two configs that differ only in the flag still hash apart.
    h$ ^= this.useCompatColor ? 1231 : 1237;
    return h$;
  }

}
