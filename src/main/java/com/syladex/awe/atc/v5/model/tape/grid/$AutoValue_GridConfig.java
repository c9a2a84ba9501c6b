/*
 * Immutable grid layout settings: a column count, an orientation string and a vertical margin
 * between items. Only orientation is checked for null. The two ints are stored with no range
 * check, so zero or negative columns are accepted.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

abstract class $AutoValue_GridConfig extends GridConfig {

  private final int columns;

  private final String orientation;

  private final int verticalItemMargin;

  $AutoValue_GridConfig(
      int columns,
      String orientation,
      int verticalItemMargin) {
    // columns is assigned before the orientation check, but a null orientation still aborts
    // construction, so no half-built object escapes.
    this.columns = columns;
    if (orientation == null) {
      throw new NullPointerException("Null orientation");
    }
    this.orientation = orientation;
    this.verticalItemMargin = verticalItemMargin;
  }

  @Override
  public int columns() {
    return columns;
  }

  @NonNull
  @Override
  public String orientation() {
    return orientation;
  }

  @Override
  public int verticalItemMargin() {
    return verticalItemMargin;
  }

  @Override
  public String toString() {
    return "GridConfig{"
        + "columns=" + columns + ", "
        + "orientation=" + orientation + ", "
        + "verticalItemMargin=" + verticalItemMargin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GridConfig) {
      GridConfig that = (GridConfig) o;
      // Ints compare with ==, and orientation compares by String.equals, which is case-sensitive.
      return (this.columns == that.columns())
           && (this.orientation.equals(that.orientation()))
           && (this.verticalItemMargin == that.verticalItemMargin());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in after a multiply by 1000003. For example, columns 2 turns the first
    // 1000003 into 1000001.
    int h = 1;
    h *= 1000003;
    h ^= columns;
    h *= 1000003;
    h ^= orientation.hashCode();
    h *= 1000003;
    h ^= verticalItemMargin;
    return h;
  }

}
