/*
 * Holds the optional prod, qa and dev AnvatoMcpConfig entries as an immutable value, comparing and
 * hashing them field by field.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.Nullable;

abstract class $AutoValue_AnvatoMcpConfigGroup extends AnvatoMcpConfigGroup {

  private final AnvatoMcpConfig prod;

  private final AnvatoMcpConfig qa;

  private final AnvatoMcpConfig dev;

  $AutoValue_AnvatoMcpConfigGroup(
      @Nullable AnvatoMcpConfig prod,
      @Nullable AnvatoMcpConfig qa,
      @Nullable AnvatoMcpConfig dev) {
    this.prod = prod;
    this.qa = qa;
    this.dev = dev;
  }

  @Nullable
  @Override
  public AnvatoMcpConfig prod() {
    return prod;
  }

  @Nullable
  @Override
  public AnvatoMcpConfig qa() {
    return qa;
  }

  @Nullable
  @Override
  public AnvatoMcpConfig dev() {
    return dev;
  }

  @Override
  public String toString() {
    return "AnvatoMcpConfigGroup{"
        + "prod=" + prod
        + ", qa=" + qa
        + ", dev=" + dev
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnvatoMcpConfigGroup) {
      AnvatoMcpConfigGroup that = (AnvatoMcpConfigGroup) o;
      // Compares through the other object's accessors, so it matches any AnvatoMcpConfigGroup with
      // equal entries, not only this class; a null entry equals only another null.
      return ((this.prod == null) ? (that.prod() == null) : this.prod.equals(that.prod()))
           && ((this.qa == null) ? (that.qa() == null) : this.qa.equals(that.qa()))
           && ((this.dev == null) ? (that.dev() == null) : this.dev.equals(that.dev()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs three rounds of h = (h * 1000003) ^ entryHash in prod, qa, dev order, with null entries
    // adding 0; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (prod == null) ? 0 : this.prod.hashCode();
    h *= 1000003;
    h ^= (qa == null) ? 0 : this.qa.hashCode();
    h *= 1000003;
    h ^= (dev == null) ? 0 : this.dev.hashCode();
    return h;
  }

}
