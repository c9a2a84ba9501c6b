/*
 * Immutable value holder behind UicFont.create: non-null font id and path plus a float vertical
 * offset, all three taking part in equality, hashing and toString.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;

final class AutoValue_UicFont extends UicFont {
  private final String fontId;
  private final String path;
  private final float verticalOffset;

  AutoValue_UicFont(
      String fontId,
      String path,
      float verticalOffset) {
    if (fontId == null) {
      throw new NullPointerException("Null fontId");
    }
    this.fontId = fontId;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    // Any float, NaN or negative included, is stored unchecked.
    this.verticalOffset = verticalOffset;
  }

  @Override
  @NonNull public String fontId() {
    return fontId;
  }

  @Override
  @NonNull public String path() {
    return path;
  }

  @Override
  public float verticalOffset() {
    return verticalOffset;
  }

  @Override
  public String toString() {
    return "UicFont{"
        + "fontId=" + fontId
        + ", path=" + path
        + ", verticalOffset=" + verticalOffset
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UicFont) {
      UicFont that = (UicFont) o;
      return (this.fontId.equals(that.fontId()))
           && (this.path.equals(that.path()))
           && (Float.floatToIntBits(this.verticalOffset) == Float.floatToIntBits(that.verticalOffset()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.fontId.hashCode();
    h *= 1000003;
    h ^= this.path.hashCode();
    h *= 1000003;
    // Folds in the same bit pattern that equals compares, so fonts equal under equals always hash
    // alike.
    h ^= Float.floatToIntBits(this.verticalOffset);
    return h;
  }

}
