/*
 * Holds an immutable action value: a non-null type string and a non-null string-to-string argument
 * map, both checked once in the constructor. Equality, hashing and the text form are all built
 * from those two values, so two actions with the same type and equal maps compare equal and hash
 * alike.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.NonNull;

import java.util.Map;

abstract class $AutoValue_Action extends Action {

  private final String type;
  private final Map<String, String> arguments;

  /**
   * Rejects a null type or a null map with a NullPointerException naming the field. The map
   * reference is kept as passed in.
   */
  $AutoValue_Action(
      String type,
      Map<String, String> arguments) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (arguments == null) {
      throw new NullPointerException("Null arguments");
    }
    this.arguments = arguments;
  }

  @NonNull
  @Override
  public String type() {
    return type;
  }

  @NonNull
  @Override
  public Map<String, String> arguments() {
    return arguments;
  }

  @Override
  public String toString() {
    return "Action{"
        + "type=" + type + ", "
        + "arguments=" + arguments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its accessors, so the comparison works with any Action
    // implementation, not only this class.
    if (o instanceof Action) {
      Action that = (Action) o;
      return (this.type.equals(that.type()))
           && (this.arguments.equals(that.arguments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in each field's hash, so field order matters. For type "a"
    // (hash 97), 1000003 ^ 97 gives 999970 before the map is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= arguments.hashCode();
    return h;
  }

}
