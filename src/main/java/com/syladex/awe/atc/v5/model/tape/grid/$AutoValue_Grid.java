/*
 * Immutable value holding a required grid configuration and the list of grid items, with equality
 * and hashing over both. Both constructor arguments are null-checked; an empty item list is
 * accepted.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_Grid extends Grid {

  private final GridConfig gridConfig;

  private final List<GridItem> items;

  $AutoValue_Grid(
      GridConfig gridConfig,
      List<GridItem> items) {
    if (gridConfig == null) {
      throw new NullPointerException("Null gridConfig");
    }
    this.gridConfig = gridConfig;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    // Keeps the list reference it is given, so equals and hashCode see whatever the list holds
    // when they run; a caller editing the list later changes this value's hash.
    this.items = items;
  }

  @NonNull
  @Override
  public GridConfig gridConfig() {
    return gridConfig;
  }

  @NonNull
  @Override
  public List<GridItem> items() {
    return items;
  }

  @Override
  public String toString() {
    return "Grid{"
        + "gridConfig=" + gridConfig + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Grid) {
      Grid that = (Grid) o;
      // Item lists compare by List.equals, so both element order and element equality matter.
      return (this.gridConfig.equals(that.gridConfig()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= gridConfig.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
