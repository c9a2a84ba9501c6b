/*
 * Immutable value holder behind UicConfig.create: a non-null id, a non-null UicStyle and a
 * compat-color flag, with equality and hashing over all three.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;

final class AutoValue_UicConfig extends UicConfig {
  private final String uicId;
  private final UicStyle style;
  private final boolean useCompatColor;

  AutoValue_UicConfig(
      String uicId,
      UicStyle style,
      boolean useCompatColor) {
    if (uicId == null) {
      throw new NullPointerException("Null uicId");
    }
    this.uicId = uicId;
    if (style == null) {
      throw new NullPointerException("Null style");
    }
    this.style = style;
    this.useCompatColor = useCompatColor;
  }

  @Override
  @NonNull public String uicId() {
    return uicId;
  }

  @Override
  @NonNull public UicStyle style() {
    return style;
  }

  @Override
  public boolean useCompatColor() {
    return useCompatColor;
  }

  @Override
  public String toString() {
    return "UicConfig{"
        + "uicId=" + uicId
        + ", style=" + style
        + ", useCompatColor=" + useCompatColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UicConfig) {
      UicConfig that = (UicConfig) o;
      // The style part delegates to UicStyle.equals, which compares style id and state maps, so
      // configs with separately built but matching styles are equal.
      return (this.uicId.equals(that.uicId()))
           && (this.style.equals(that.style()))
           && (this.useCompatColor == that.useCompatColor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.uicId.hashCode();
    h *= 1000003;
    h ^= this.style.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same constants Boolean.hashCode uses, after the
    // usual multiply-by-1000003 step that wraps on overflow.
    h ^= this.useCompatColor ? 1231 : 1237;
    return h;
  }

}
