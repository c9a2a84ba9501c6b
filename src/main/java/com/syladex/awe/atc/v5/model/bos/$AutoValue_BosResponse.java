/*
 * Immutable value for a response carrying brand, device and oid strings plus a BosConfig.
 * Construction rejects each null argument, so the accessors, equals, hashCode and toString use the
 * fields without checks. Equality and hashing cover all four fields.
 */
package com.syladex.awe.atc.v5.model.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.bos.config.BosConfig;

abstract class $AutoValue_BosResponse extends BosResponse {

  private final String brand;
  private final String device;
  private final String oid;
  private final BosConfig config;

  $AutoValue_BosResponse(
      String brand,
      String device,
      String oid,
      BosConfig config) {
    // Checks follow parameter order, so the message names the first null argument; e.g. a null
    // device and a null oid give "Null device".
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (oid == null) {
      throw new NullPointerException("Null oid");
    }
    this.oid = oid;
    if (config == null) {
      throw new NullPointerException("Null config");
    }
    this.config = config;
  }

  @NonNull
  @Override
  public String brand() {
    return brand;
  }

  @NonNull
  @Override
  public String device() {
    return device;
  }

  @NonNull
  @Override
  public String oid() {
    return oid;
  }

  @NonNull
  @Override
  public BosConfig config() {
    return config;
  }

  @Override
  public String toString() {
    return "BosResponse{"
         + "brand=" + brand + ", "
         + "device=" + device + ", "
         + "oid=" + oid + ", "
         + "config=" + config
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on BosResponse rather than this class compares any implementation by its accessor
    // values.
    if (o instanceof BosResponse) {
      BosResponse that = (BosResponse) o;
      return (this.brand.equals(that.brand()))
           && (this.device.equals(that.device()))
           && (this.oid.equals(that.oid()))
           && (this.config.equals(that.config()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the field hashes in order, XOR then multiply by 1000003, with wrapping int overflow.
    // Equal values give equal hashes because equals compares the same four fields.
    int h = 1000003;
    h ^= brand.hashCode();
    h *= 1000003;
    h ^= device.hashCode();
    h *= 1000003;
    h ^= oid.hashCode();
    h *= 1000003;
    h ^= config.hashCode();
    return h;
  }

}
