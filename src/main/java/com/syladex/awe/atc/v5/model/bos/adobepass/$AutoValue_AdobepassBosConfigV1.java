/*
 * Holds an optional stage server config and an optional prod server config as an immutable value
 * with field-by-field equality. The concrete subclass that carries the Gson adapter passes both
 * values straight to this constructor.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.Nullable;

abstract class $AutoValue_AdobepassBosConfigV1 extends AdobepassBosConfigV1 {
  private final AdobepassServerConfig stage;

  private final AdobepassServerConfig prod;

  $AutoValue_AdobepassBosConfigV1(
      @Nullable AdobepassServerConfig stage,
      @Nullable AdobepassServerConfig prod) {
    this.stage = stage;
    this.prod = prod;
  }

  @Nullable
  @Override
  public AdobepassServerConfig stage() {
    return stage;
  }

  @Nullable
  @Override
  public AdobepassServerConfig prod() {
    return prod;
  }

  @Override
  public String toString() {
    return "AdobepassBosConfigV1{"
        + "stage=" + stage + ", "
        + "prod=" + prod
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdobepassBosConfigV1) {
      AdobepassBosConfigV1 that = (AdobepassBosConfigV1) o;
      // The other side is read through its accessors, so any AdobepassBosConfigV1 matches when its
      // stage and prod are each equal, or null on both sides.
      return ((this.stage == null) ? (that.stage() == null) : this.stage.equals(that.stage()))
           && ((this.prod == null) ? (that.prod() == null) : this.prod.equals(that.prod()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0. Multiplying by 1000003 before each XOR makes the order of stage and
    // prod count in the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (stage == null) ? 0 : this.stage.hashCode();
    h$ *= 1000003;
    h$ ^= (prod == null) ? 0 : this.prod.hashCode();
    return h$;
  }

}
