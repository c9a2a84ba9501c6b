/*
 * Immutable size and position for a grid entry: width and height kept as strings, plus an optional
 * offset. Width and height are required and checked in that order. Offset may be null and is the
 * only field that equals and hashCode guard.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_Layout extends Layout {

  private final String width;

  private final String height;

  private final Offset offset;

  $AutoValue_Layout(
      String width,
      String height,
      @Nullable Offset offset) {
    // Width and height are stored as text with no parsing or format check, so any non-null string
    // passes.
    if (width == null) {
      throw new NullPointerException("Null width");
    }
    this.width = width;
    if (height == null) {
      throw new NullPointerException("Null height");
    }
    this.height = height;
    this.offset = offset;
  }

  @NonNull
  @Override
  public String width() {
    return width;
  }

  @NonNull
  @Override
  public String height() {
    return height;
  }

  @Nullable
  @Override
  public Offset offset() {
    return offset;
  }

  @Override
  public String toString() {
    return "Layout{"
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "offset=" + offset
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Layout) {
      Layout that = (Layout) o;
      // Width and height must match as strings; a null offset equals only another null offset.
      return (this.width.equals(that.width()))
           && (this.height.equals(that.height()))
           && ((this.offset == null) ? (that.offset() == null) : this.offset.equals(that.offset()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= width.hashCode();
    h *= 1000003;
    h ^= height.hashCode();
    h *= 1000003;
    h ^= (offset == null) ? 0 : offset.hashCode();
    return h;
  }

}
