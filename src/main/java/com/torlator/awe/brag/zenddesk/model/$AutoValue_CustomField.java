/*
 * Holds an immutable id and value string pair for CustomField, rejects nulls when constructed, and
 * bases toString, equals and hashCode on both fields; AutoValue_CustomField extends it, and its
 * Gson adapter builds instances through this constructor.
 */
package com.torlator.awe.brag.zenddesk.model;

import org.jetbrains.annotations.NotNull;

abstract class $AutoValue_CustomField extends CustomField {

  private final String id;
  private final String value;

  /**
   * Both arguments are required: a null id or value throws NullPointerException naming that field,
   * so every instance holds two non-null strings.
   */
  $AutoValue_CustomField(String id, String value) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @NotNull
  @Override
  public String id() {
    return id;
  }

  @NotNull
  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "CustomField{"
        + "id=" + id + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomField) {
      CustomField that = (CustomField) o;
      return (this.id.equals(that.id()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

}
