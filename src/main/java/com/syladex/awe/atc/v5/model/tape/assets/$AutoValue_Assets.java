/*
 * Immutable holder for three required lists: mappings, asset lists and ctaList entries. The
 * constructor validates each list once, and toString, equals and hashCode then use the fields one
 * by one in the same order.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_Assets extends Assets {

  private final List<Mapping> mappings;

  private final List<AssetList> assetList;

  private final List<CtaList> ctaList;

  $AutoValue_Assets(
      List<Mapping> mappings,
      List<AssetList> assetList,
      List<CtaList> ctaList) {
    // The lists are checked in declaration order, so when several are null the exception names
    // only the first; for example, with both mappings and ctaList null the message is "Null
    // mappings".
    if (mappings == null) {
      throw new NullPointerException("Null mappings");
    }
    this.mappings = mappings;
    if (assetList == null) {
      throw new NullPointerException("Null assetList");
    }
    this.assetList = assetList;
    if (ctaList == null) {
      throw new NullPointerException("Null ctaList");
    }
    this.ctaList = ctaList;
  }

  @Override
  @NonNull
  public List<Mapping> mappings() {
    return mappings;
  }

  @Override
  @NonNull
  public List<AssetList> assetList() {
    return assetList;
  }

  @Override
  @NonNull
  public List<CtaList> ctaList() {
    return ctaList;
  }

  @Override
  public String toString() {
    return "Assets{"
        + "mappings=" + mappings + ", "
        + "assetList=" + assetList + ", "
        + "ctaList=" + ctaList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Assets instance is accepted and read through its accessors, so equality rests on list
    // contents and element order via List.equals, not on the concrete class.
    if (o instanceof Assets) {
      Assets that = (Assets) o;
      return (this.mappings.equals(that.mappings()))
           && (this.assetList.equals(that.assetList()))
           && (this.ctaList.equals(that.ctaList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by a multiply followed by an XOR, so exchanging two lists between
    // fields changes the hash; int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= this.mappings.hashCode();
    h *= 1000003;
    h ^= this.assetList.hashCode();
    h *= 1000003;
    h ^= this.ctaList.hashCode();
    return h;
  }

}
