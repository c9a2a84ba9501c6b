/*
 * Immutable pair of double coordinates, top and left, with bitwise equality and hashing.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

abstract class $AutoValue_Offset extends Offset {

  private final double top;

  private final double left;

  $AutoValue_Offset(
      double top,
      double left) {
    this.top = top;
    this.left = left;
  }

  @Override
  public double top() {
    return top;
  }

  @Override
  public double left() {
    return left;
  }

  @Override
  public String toString() {
    return "Offset{"
        + "top=" + top + ", "
        + "left=" + left
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Offset) {
      Offset that = (Offset) o;
      // doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which a plain ==
      // comparison would not.
      return (Double.doubleToLongBits(this.top) == Double.doubleToLongBits(that.top()))
           && (Double.doubleToLongBits(this.left) == Double.doubleToLongBits(that.left()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each double's 64 bits are folded to 32 by XORing the high half into the low half, as
    // Double.hashCode does, before being mixed into h.
    h ^= (int) ((Double.doubleToLongBits(top) >>> 32) ^ Double.doubleToLongBits(top));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(left) >>> 32) ^ Double.doubleToLongBits(left));
    return h;
  }

}
