/*
 * Holds the three paging counts (total, offset and limit) as immutable ints and gives them value
 * semantics. Equality checks all three, and the hash mixes them in the same order, so equal
 * instances always hash alike.
 */
package com.syladex.awe.atc.v5.model.page;

abstract class $AutoValue_Metadata extends Metadata {

  private final int total;
  private final int offset;
  private final int limit;

  $AutoValue_Metadata(
      int total,
      int offset,
      int limit) {
    this.total = total;
    this.offset = offset;
    this.limit = limit;
  }

  @Override
  public int total() {
    return total;
  }

  @Override
  public int offset() {
    return offset;
  }

  @Override
  public int limit() {
    return limit;
  }

  @Override
  public String toString() {
    return "Metadata{"
         + "total=" + total + ", "
         + "offset=" + offset + ", "
         + "limit=" + limit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Metadata, reading its fields through the accessors, so equality does not depend
    // on the concrete class.
    if (o instanceof Metadata) {
      Metadata that = (Metadata) o;
      return (this.total == that.total())
           && (this.offset == that.offset())
           && (this.limit == that.limit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1, then multiplies by 1000003 and XORs in each field in turn, so swapping offset
    // and limit usually changes the hash; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= total;
    h *= 1000003;
    h ^= offset;
    h *= 1000003;
    h ^= limit;
    return h;
  }

}
