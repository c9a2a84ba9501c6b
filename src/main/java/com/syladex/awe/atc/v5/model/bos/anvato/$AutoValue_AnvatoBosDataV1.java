/*
 * Holds an int version and a required AnvatoBosConfigV1 payload as an immutable value, with equals
 * and hashCode compared field by field.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.NonNull;

abstract class $AutoValue_AnvatoBosDataV1 extends AnvatoBosDataV1 {

  private final int version;

  private final AnvatoBosConfigV1 data;

  $AutoValue_AnvatoBosDataV1(
      int version,
      AnvatoBosConfigV1 data) {
    this.version = version;
    // Rejecting null here is what lets data() be marked NonNull. A JSON object read without a data
    // entry, and with no default data, fails at this check.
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
  public AnvatoBosConfigV1 data() {
    return data;
  }

  @Override
  public String toString() {
    return "AnvatoBosDataV1{"
        + "version=" + version
        + ", data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnvatoBosDataV1) {
      AnvatoBosDataV1 that = (AnvatoBosDataV1) o;
      return (this.version == that.version())
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int version is XORed in as it is, so it needs no null check, unlike data.
    h ^= this.version;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
