/*
 * Holds the linear and vod config groups as an immutable value. Either field may be null. equals
 * accepts any AnvatoBosConfigV1 and compares through its accessors, counting two nulls as equal.
 * hashCode folds in the same two fields, so equal objects share a hash.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.Nullable;

abstract class $AutoValue_AnvatoBosConfigV1 extends AnvatoBosConfigV1 {

  private final AnvatoMcpConfigGroup linear;

  private final AnvatoMcpConfigGroup vod;

  $AutoValue_AnvatoBosConfigV1(
      @Nullable AnvatoMcpConfigGroup linear,
      @Nullable AnvatoMcpConfigGroup vod) {
    this.linear = linear;
    this.vod = vod;
  }

  @Nullable
  @Override
  public AnvatoMcpConfigGroup linear() {
    return linear;
  }

  @Nullable
  @Override
  public AnvatoMcpConfigGroup vod() {
    return vod;
  }

  @Override
  public String toString() {
    return "AnvatoBosConfigV1{"
        + "linear=" + linear
        + ", vod=" + vod
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnvatoBosConfigV1) {
      AnvatoBosConfigV1 that = (AnvatoBosConfigV1) o;
      return ((this.linear == null) ? (that.linear() == null) : this.linear.equals(that.linear()))
           && ((this.vod == null) ? (that.vod() == null) : this.vod.equals(that.vod()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with null giving 0, in the order
    // equals checks them; with both fields null the int wraps to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (linear == null) ? 0 : this.linear.hashCode();
    h *= 1000003;
    h ^= (vod == null) ? 0 : this.vod.hashCode();
    return h;
  }

}
