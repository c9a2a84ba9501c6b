/*
 * Holds an immutable font entry made of a required id and path plus a vertical offset. The offset
 * is a primitive double and needs no null check. equals and hashCode fold it in through its raw
 * bit pattern rather than through numeric comparison.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Json model for fonts in UIC JSON schema.
 * AutoValue Extension base class for the actual generated code.
 */
abstract class $AutoValue_FontJson extends FontJson {

  private final String fontId;

  private final String path;

  private final double verticalOffset;

  $AutoValue_FontJson(
      String fontId,
      String path,
      double verticalOffset) {
    if (fontId == null) {
      throw new NullPointerException("Null fontId");
    }
    this.fontId = fontId;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    this.verticalOffset = verticalOffset;
  }

  @SerializedName("font_id")
  @NonNull
  @Override
  public String fontId() {
    return fontId;
  }

  @SerializedName("path")
  @NonNull
  @Override
  public String path() {
    return path;
  }

  @SerializedName("vertical_offset")
  @Override
  public double verticalOffset() {
    return verticalOffset;
  }

  @Override
  public String toString() {
    return "FontJson{"
        + "fontId=" + fontId + ", "
        + "path=" + path + ", "
        + "verticalOffset=" + verticalOffset
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FontJson) {
      FontJson that = (FontJson) o;
      return (this.fontId.equals(that.fontId()))
           && (this.path.equals(that.path()))
           && (Double.doubleToLongBits(this.verticalOffset) == Double.doubleToLongBits(that.verticalOffset()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.fontId.hashCode();
    h$ *= 1000003;
    h$ ^= this.path.hashCode();
    h$ *= 1000003;
    // XORs the two halves of the 64-bit pattern, and the compound assignment keeps only the low 32
    // bits. For 1.0 the bits 0x3FF0000000000000 fold to 0x3FF00000.
    h$ ^= (Double.doubleToLongBits(this.verticalOffset) >>> 32) ^ Double.doubleToLongBits(this.verticalOffset);
    return h$;
  }

}
