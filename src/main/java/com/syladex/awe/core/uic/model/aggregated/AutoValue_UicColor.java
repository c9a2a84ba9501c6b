/*
 * Immutable value holder behind UicColor.create; the constructor rejects null strings, and
 * equality and hashing use both strings.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;

final class AutoValue_UicColor extends UicColor {
  private final String colorId;
  private final String hexValue;

  AutoValue_UicColor(
      String colorId,
      String hexValue) {
    if (colorId == null) {
      throw new NullPointerException("Null colorId");
    }
    this.colorId = colorId;
    if (hexValue == null) {
      throw new NullPointerException("Null hexValue");
    }
    this.hexValue = hexValue;
  }

  @Override
  @NonNull public String colorId() {
    return colorId;
  }

  @Override
  @NonNull public String hexValue() {
    return hexValue;
  }

  @Override
  public String toString() {
    return "UicColor{"
        + "colorId=" + colorId
        + ", hexValue=" + hexValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UicColor) {
      UicColor that = (UicColor) o;
      // Reads the other side through its accessors, so any UicColor subtype holding equal strings
      // counts as equal.
      return (this.colorId.equals(that.colorId()))
           && (this.hexValue.equals(that.hexValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XORing its hash; int overflow wraps
    // silently, and swapping the two fields would change the result.
    int h = 1;
    h *= 1000003;
    h ^= this.colorId.hashCode();
    h *= 1000003;
    h ^= this.hexValue.hashCode();
    return h;
  }

}
