/*
 * Immutable value holder linking an optional item ID to an optional list ID, with field-by-field
 * toString, equals and hashCode.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.Nullable;

abstract class $AutoValue_Mapping extends Mapping {

  private final String itemID;

  private final String listID;

  $AutoValue_Mapping(
      @Nullable String itemID,
      @Nullable String listID) {
    this.itemID = itemID;
    this.listID = listID;
  }

  @Override
  @Nullable
  public String itemID() {
    return itemID;
  }

  @Override
  @Nullable
  public String listID() {
    return listID;
  }

  @Override
  public String toString() {
    // Null fields print as the text null, e.g. Mapping{itemID=null, listID=L1}.
    return "Mapping{"
        + "itemID=" + itemID + ", "
        + "listID=" + listID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Mapping) {
      Mapping that = (Mapping) o;
      // Both IDs must match for equality, and null is equal only to null; swapping itemID and
      // listID between two instances breaks equality.
      return ((this.itemID == null) ? (that.itemID() == null) : this.itemID.equals(that.itemID()))
           && ((this.listID == null) ? (that.listID() == null) : this.listID.equals(that.listID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Fields are hashed in the order itemID, then listID, and a null adds 0.
    h ^= (itemID == null) ? 0 : this.itemID.hashCode();
    h *= 1000003;
    h ^= (listID == null) ? 0 : this.listID.hashCode();
    return h;
  }

}
