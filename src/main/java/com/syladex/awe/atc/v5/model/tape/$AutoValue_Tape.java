/*
 * Holds the two Tape fields and rejects null for either at construction. It defines equality and
 * hashing over both fields, so any two Tape objects with equal grids and equal assets compare
 * equal.
 */
package com.syladex.awe.atc.v5.model.tape;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.tape.assets.Assets;
import com.syladex.awe.atc.v5.model.tape.grid.Grid;

import java.util.List;

abstract class $AutoValue_Tape extends Tape {

  private final List<Grid> grids;
  private final Assets assets;

  $AutoValue_Tape(
      List<Grid> grids,
      Assets assets) {
    if (grids == null) {
      throw new NullPointerException("Null grids");
    }
    this.grids = grids;
    if (assets == null) {
      throw new NullPointerException("Null assets");
    }
    this.assets = assets;
  }

  @Override
  @NonNull
  public List<Grid> grids() {
    return grids;
  }

  @Override
  @NonNull
  public Assets assets() {
    return assets;
  }

  @Override
  public String toString() {
    return "Tape{grids=" + grids + ", assets=" + assets + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Tape, not just this subclass, and compares through the other object's accessors.
    if (o instanceof Tape) {
      Tape that = (Tape) o;
      return (this.grids.equals(that.grids()))
           && (this.assets.equals(that.assets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both hashes with the multiplier 1000003: ((1 * 1000003) ^ grids.hashCode()) * 1000003
    // ^ assets.hashCode(), with int overflow wrapping around.
    int h = 1;
    h *= 1000003;
    h ^= grids.hashCode();
    h *= 1000003;
    h ^= assets.hashCode();
    return h;
  }

}
