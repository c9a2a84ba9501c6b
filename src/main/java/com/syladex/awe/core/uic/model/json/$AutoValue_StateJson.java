/*
 * Holds an immutable text state: an optional font id, a text size, a scaling flag, three optional
 * color ids and a line spacing. Unlike the other models here, the constructor accepts null for
 * every string, so equals and hashCode handle null explicitly: two nulls match, and a null field
 * hashes as 0. Doubles are compared and hashed by bit pattern, and booleans hash as 1231 or 1237.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Json model for state in UIC schema.
 * AutoValue Extension base class for the actual generated code.
 */
abstract class $AutoValue_StateJson extends StateJson {

  private final String fontId;

  private final double textSize;

  private final boolean textScales;

  private final String foregroundColorId;

  private final String foregroundCompatColorId;

  private final String backgroundColorId;

  private final double lineSpacing;

  /**
   * No argument is validated. The strings are marked nullable and the numbers are primitives, so
   * any combination of values builds an instance.
   */
  $AutoValue_StateJson(
      @Nullable String fontId,
      double textSize,
      boolean textScales,
      @Nullable String foregroundColorId,
      @Nullable String foregroundCompatColorId,
      @Nullable String backgroundColorId,
      double lineSpacing) {
    this.fontId = fontId;
    this.textSize = textSize;
    this.textScales = textScales;
    this.foregroundColorId = foregroundColorId;
    this.foregroundCompatColorId = foregroundCompatColorId;
    this.backgroundColorId = backgroundColorId;
    this.lineSpacing = lineSpacing;
  }

  @SerializedName("font")
  @Nullable
  @Override
  public String fontId() {
    return fontId;
  }

  @SerializedName("text_size")
  @Override
  public double textSize() {
    return textSize;
  }

  @SerializedName("text_scales")
  @Override
  public boolean textScales() {
    return textScales;
  }

  @SerializedName("foreground_color")
  @Nullable
  @Override
  public String foregroundColorId() {
    return foregroundColorId;
  }

  @SerializedName("foreground_compatibility_color")
  @Nullable
  @Override
  public String foregroundCompatColorId() {
    return foregroundCompatColorId;
  }

  @SerializedName("background_color")
  @Nullable
  @Override
  public String backgroundColorId() {
    return backgroundColorId;
  }

  @SerializedName("line_spacing")
  @Override
  public double lineSpacing() {
    return lineSpacing;
  }

  @Override
  public String toString() {
    // String concatenation prints null fields as the word null.
    return "StateJson{"
        + "fontId=" + fontId + ", "
        + "textSize=" + textSize + ", "
        + "textScales=" + textScales + ", "
        + "foregroundColorId=" + foregroundColorId + ", "
        + "foregroundCompatColorId=" + foregroundCompatColorId + ", "
        + "backgroundColorId=" + backgroundColorId + ", "
        + "lineSpacing=" + lineSpacing
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StateJson) {
      StateJson that = (StateJson) o;
      // Each nullable string uses a null-safe test: if this field is null the other must also be
      // null, otherwise String.equals decides. Fields are checked in declaration order, and the
      // chain stops at the first mismatch.
      return ((this.fontId == null) ? (that.fontId() == null) : this.fontId.equals(that.fontId()))
           && (Double.doubleToLongBits(this.textSize) == Double.doubleToLongBits(that.textSize()))
           && (this.textScales == that.textScales())
           && ((this.foregroundColorId == null) ? (that.foregroundColorId() == null) : this.foregroundColorId.equals(that.foregroundColorId()))
           && ((this.foregroundCompatColorId == null) ? (that.foregroundCompatColorId() == null) : this.foregroundCompatColorId.equals(that.foregroundCompatColorId()))
           && ((this.backgroundColorId == null) ? (that.backgroundColorId() == null) : this.backgroundColorId.equals(that.backgroundColorId()))
           && (Double.doubleToLongBits(this.lineSpacing) == Double.doubleToLongBits(that.lineSpacing()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Null contributes 0 here, mirroring the equals rule that two null ids are equal, since equal
    // objects must produce equal hashes.
    h$ ^= (fontId == null) ? 0 : this.fontId.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit text size into an int; the compound XOR narrows the long to its low 32
    // bits, matching Double.hashCode.
    h$ ^= (Double.doubleToLongBits(this.textSize) >>> 32) ^ Double.doubleToLongBits(this.textSize);
    h$ *= 1000003;
    h$ ^= this.textScales ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (foregroundColorId == null) ? 0 : this.foregroundColorId.hashCode();
    h$ *= 1000003;
    h$ ^= (foregroundCompatColorId == null) ? 0 : this.foregroundCompatColorId.hashCode();
    h$ *= 1000003;
    h$ ^= (backgroundColorId == null) ? 0 : this.backgroundColorId.hashCode();
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(this.lineSpacing) >>> 32) ^ Double.doubleToLongBits(this.lineSpacing);
    return h$;
  }

}
