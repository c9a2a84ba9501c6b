/*
 * Holds an immutable call-to-action group: an optional primary action and a required list of
 * secondary calls to action. Equality and hashing both treat a null primary as a value of its own,
 * which equals only another null primary.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_AssetCta extends AssetCta {

  private final Action primary;
  private final List<Cta> secondary;

  /**
   * Only the list is null-checked. A null primary is accepted and stored.
   */
  $AutoValue_AssetCta(
      @Nullable Action primary,
      List<Cta> secondary) {
    this.primary = primary;
    if (secondary == null) {
      throw new NullPointerException("Null secondary");
    }
    this.secondary = secondary;
  }

  @Nullable
  @Override
  public Action primary() {
    return primary;
  }

  @NonNull
  @Override
  public List<Cta> secondary() {
    return secondary;
  }

  @Override
  public String toString() {
    return "AssetCta{"
        + "primary=" + primary + ", "
        + "secondary=" + secondary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssetCta) {
      AssetCta that = (AssetCta) o;
      // A null primary matches only a null primary on the other side; otherwise the actions' own
      // equals decides.
      return ((this.primary == null) ? (that.primary() == null) : this.primary.equals(that.primary()))
           && (this.secondary.equals(that.secondary()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null primary contributes 0 in place of a hash code, which keeps hashCode consistent with
    // the null handling in equals.
    h ^= (primary == null) ? 0 : primary.hashCode();
    h *= 1000003;
    h ^= secondary.hashCode();
    return h;
  }

}
