/*
 * Immutable value type behind CustomChannelData holding type, data, source and the brand and
 * version strings, with a Builder that fills the same fields. Every field except data must be
 * non-null: the constructor and the builder setters throw NullPointerException on null, and
 * build() throws IllegalStateException naming each missing required property. The class is
 * abstract; build() creates the concrete AutoValue_CustomChannelData subclass, which also adds
 * Gson reading and writing.
 */
package com.torlator.awe.cast.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_CustomChannelData extends CustomChannelData {

  private final String type;
  private final Data data;
  private final String source;
  private final String brand;
  private final String version;

  $AutoValue_CustomChannelData(
      String type,
      @Nullable Data data,
      String source,
      String brand,
      String version) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first, and fields assigned earlier are already set.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // Data is the only optional field and is stored without a check.
    this.data = data;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public Data data() {
    return data;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String brand() {
    return brand;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    // A null data prints as "data=null", and other values use their own toString.
    return "CustomChannelData{"
         + "type=" + type + ", "
         + "data=" + data + ", "
         + "source=" + source + ", "
         + "brand=" + brand + ", "
         + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof, not a class comparison, lets any CustomChannelData implementation with equal
    // fields compare equal, reading its values through the accessors.
    if (o instanceof CustomChannelData) {
      CustomChannelData that = (CustomChannelData) o;
      return (this.type.equals(that.type()))
           && (this.data == null ? that.data() == null : this.data.equals(that.data()))
           && (this.source.equals(that.source()))
           && (this.brand.equals(that.brand()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field in a fixed order is mixed in by multiplying the running value and then XOR-ing
    // the field's hash, with null data adding 0, so objects that are equal hash alike.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= brand.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

  /**
   * Fields start null, and each setter returns the builder for chaining; the builder can be
   * reused, and each build() makes a new instance from the current values.
   */
  static final class Builder extends CustomChannelData.Builder {
    private String type;
    private Data data;
    private String source;
    private String brand;
    private String version;
    Builder() {
    }
    @Override
    public CustomChannelData.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public CustomChannelData.Builder data(@Nullable Data data) {
      this.data = data;
      return this;
    }
    @Override
    public CustomChannelData.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }
    @Override
    public CustomChannelData.Builder brand(String brand) {
      if (brand == null) {
        throw new NullPointerException("Null brand");
      }
      this.brand = brand;
      return this;
    }
    @Override
    public CustomChannelData.Builder version(String version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }
    @Override
    public CustomChannelData build() {
      // Names of missing fields are collected before throwing. Example: with only type and brand
      // set, missing becomes " source" and then " source version", and the message reads "Missing
      // required properties: source version".
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (source == null) {
        missing += " source";
      }
      if (brand == null) {
        missing += " brand";
      }
      if (version == null) {
        missing += " version";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CustomChannelData(
          this.type,
          this.data,
          this.source,
          this.brand,
          this.version);
    }
  }

}
