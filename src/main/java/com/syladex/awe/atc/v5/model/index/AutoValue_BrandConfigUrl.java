/*
 * Immutable value for one configuration URL entry, holding environment, version, name and url
 * strings. The constructor rejects null for every field, checking them in declaration order, so
 * the exception names the first null field. equals compares all four strings against any
 * BrandConfigUrl, and hashCode combines them in the same order.
 */
package com.syladex.awe.atc.v5.model.index;

import android.support.annotation.NonNull;

final class AutoValue_BrandConfigUrl extends BrandConfigUrl {

  private final String environment;

  private final String version;

  private final String name;

  private final String url;

  AutoValue_BrandConfigUrl(
      String environment,
      String version,
      String name,
      String url) {
    if (environment == null) {
      throw new NullPointerException("Null environment");
    }
    this.environment = environment;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @NonNull
  @Override
  public String environment() {
    return environment;
  }

  @NonNull
  @Override
  public String version() {
    return version;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @NonNull
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "BrandConfigUrl{"
        + "environment=" + environment + ", "
        + "version=" + version + ", "
        + "name=" + name + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandConfigUrl) {
      BrandConfigUrl that = (BrandConfigUrl) o;
      // The comparison uses the other object's accessors, so any BrandConfigUrl with the same four
      // strings is equal to this one.
      return (this.environment.equals(that.environment()))
           && (this.version.equals(that.version()))
           && (this.name.equals(that.name()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order equals checks them, multiplying by 1000003 before each
    // XOR, so equal objects always produce equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.environment.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

}
