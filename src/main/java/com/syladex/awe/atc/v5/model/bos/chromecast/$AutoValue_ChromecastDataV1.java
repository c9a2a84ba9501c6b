/*
 * Pairs an int version with a required ChromecastBosConfigV1 payload, held in final fields with
 * value-based equals, hashCode and toString.
 */
package com.syladex.awe.atc.v5.model.bos.chromecast;

import android.support.annotation.NonNull;

abstract class $AutoValue_ChromecastDataV1 extends ChromecastDataV1 {

  private final int version;

  private final ChromecastBosConfigV1 data;

  $AutoValue_ChromecastDataV1(
      int version,
      ChromecastBosConfigV1 data) {
    this.version = version;
    // A null payload fails here. This also happens when the Gson adapter reads an object whose
    // data key is missing or null and no default data was set.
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
  public ChromecastBosConfigV1 data() {
    return data;
  }

  @Override
  public String toString() {
    return "ChromecastDataV1{"
        + "version=" + version + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChromecastDataV1) {
      ChromecastDataV1 that = (ChromecastDataV1) o;
      // data cannot be null after construction, so it is dereferenced without a null test.
      return (this.version == that.version())
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the config's hash: multiply by 1000003, then XOR first the raw version int and
    // then the payload's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.version;
    h$ *= 1000003;
    h$ ^= this.data.hashCode();
    return h$;
  }

}
