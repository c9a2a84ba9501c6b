/*
 * Immutable value holder for an asset list: the constructor stores a nullable list ID and a
 * required list of BaseAsset, and toString, equals and hashCode are all built from those two
 * fields, so two instances with equal fields compare equal and hash alike.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.BaseAsset;

import java.util.List;

abstract class $AutoValue_AssetList extends AssetList {

  private final String listID;

  private final List<BaseAsset> assets;

  $AutoValue_AssetList(
      @Nullable String listID,
      List<BaseAsset> assets) {
    this.listID = listID;
    // Assets must be non-null; checking once here lets assets() keep its non-null promise and lets
    // equals and hashCode dereference the field without further checks.
    if (assets == null) {
      throw new NullPointerException("Null assets");
    }
    this.assets = assets;
  }

  @Override
  @Nullable
  public String listID() {
    return listID;
  }

  @Override
  @NonNull
  public List<BaseAsset> assets() {
    return assets;
  }

  @Override
  public String toString() {
    return "AssetList{"
        + "listID=" + listID + ", "
        + "assets=" + assets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssetList) {
      AssetList that = (AssetList) o;
      return ((this.listID == null) ? (that.listID() == null) : this.listID.equals(that.listID()))
           && (this.assets.equals(that.assets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null listID contributes 0 to the XOR, so when listID is null, h is still 1000003 after
    // this step.
    h ^= (listID == null) ? 0 : this.listID.hashCode();
    h *= 1000003;
    h ^= this.assets.hashCode();
    return h;
  }

}
