/*
 * Immutable pair of an int version and a non-null LinearBosConfigV1, compared and hashed field by
 * field, with the nested config's own equals and hashCode deciding that part.
 */
package com.syladex.awe.atc.v5.model.bos.linear;

import android.support.annotation.NonNull;

abstract class $AutoValue_LinearDataV1 extends LinearDataV1 {

  private final int version;
  private final LinearBosConfigV1 data;

  $AutoValue_LinearDataV1(
        int version,
        LinearBosConfigV1 data) {
    this.version = version;
    // version is primitive, so only data is checked, and a null data fails at construction rather
    // than on first use.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public int version() {
    return version;
  }

  @NonNull
  @Override
  public LinearBosConfigV1 data() {
    return data;
  }

  @Override
  public String toString() {
    return "LinearDataV1{"
         + "version=" + version + ", "
         + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LinearDataV1) {
      LinearDataV1 that = (LinearDataV1) o;
      return (this.version == that.version())
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int is XORed in directly, so version 0 leaves h at 1000003 before the data step.
    h ^= version;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
