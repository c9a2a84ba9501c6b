/*
 * Holds a version number and a required config payload as an immutable value. The constructor
 * throws at once on null data, so data(), equals and hashCode never see null.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.NonNull;

abstract class $AutoValue_AdobepassBosDataV1 extends AdobepassBosDataV1 {
  private final int version;

  private final AdobepassBosConfigV1 data;

  $AutoValue_AdobepassBosDataV1(
      int version,
      AdobepassBosConfigV1 data) {
    this.version = version;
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
  public AdobepassBosConfigV1 data() {
    return data;
  }

  @Override
  public String toString() {
    return "AdobepassBosDataV1{"
        + "version=" + version + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdobepassBosDataV1) {
      AdobepassBosDataV1 that = (AdobepassBosDataV1) o;
      // data is compared with no null check because the constructor has already rejected null.
      return (this.version == that.version())
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The int version is XORed in as it is, and data adds its own hash after one more
    // multiplication by 1000003.
    h$ ^= version;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

}
