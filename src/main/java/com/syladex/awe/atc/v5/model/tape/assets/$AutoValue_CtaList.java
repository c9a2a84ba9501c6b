/*
 * Immutable value holder pairing an optional asset ID with an optional AssetCta. Both may be null,
 * and equals, hashCode and toString treat null as an ordinary value.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;

abstract class $AutoValue_CtaList extends CtaList {

  private final String assetID;

  private final AssetCta ctas;

  $AutoValue_CtaList(
      @Nullable String assetID,
      @Nullable AssetCta ctas) {
    this.assetID = assetID;
    this.ctas = ctas;
  }

  @Override
  @Nullable
  public String assetID() {
    return assetID;
  }

  @Override
  @Nullable
  public AssetCta ctas() {
    return ctas;
  }

  @Override
  public String toString() {
    return "CtaList{"
        + "assetID=" + assetID + ", "
        + "ctas=" + ctas
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CtaList) {
      CtaList that = (CtaList) o;
      // Null-safe comparison: two nulls match, a null never matches a non-null, and otherwise
      // String.equals and AssetCta.equals decide.
      return ((this.assetID == null) ? (that.assetID() == null) : this.assetID.equals(that.assetID()))
           && ((this.ctas == null) ? (that.ctas() == null) : this.ctas.equals(that.ctas()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Null fields add 0 to the XOR step, so for them only the multiplications change h.
    h ^= (assetID == null) ? 0 : this.assetID.hashCode();
    h *= 1000003;
    h ^= (ctas == null) ? 0 : this.ctas.hashCode();
    return h;
  }

}
