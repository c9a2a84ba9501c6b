/*
 * Holds one optional type string as an immutable value whose equality, hash and text form depend
 * on that string alone.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.Nullable;

abstract class $AutoValue_Condition extends Condition {

  private final String type;

  $AutoValue_Condition(
      @Nullable String type) {
    this.type = type;
  }


  
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "Condition{"
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Condition) {
      Condition that = (Condition) o;
      // Null-aware compare: two null types are equal, and a null type never equals a non-null one.
      return (this.type == null) ? (that.type() == null) : this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null type the result is 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    return h;
  }

}
