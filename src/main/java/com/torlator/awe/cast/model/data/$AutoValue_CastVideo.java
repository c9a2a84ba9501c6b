/*
 * Holds whether the video has closed captions, with equals, hashCode and toString based on that
 * flag alone.
 */
package com.torlator.awe.cast.model.data;

abstract class $AutoValue_CastVideo extends CastVideo {

  private final boolean hasClosedCaption;

  $AutoValue_CastVideo(
      boolean hasClosedCaption) {
    this.hasClosedCaption = hasClosedCaption;
  }

  @Override
  public boolean hasClosedCaption() {
    return hasClosedCaption;
  }

  @Override
  public String toString() {
    return "CastVideo{"
        + "hasClosedCaption=" + hasClosedCaption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessor, so any CastVideo with the same flag is equal whatever its
    // subclass.
    if (o instanceof CastVideo) {
      CastVideo that = (CastVideo) o;
      return (this.hasClosedCaption == that.hasClosedCaption());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as Caption: true hashes to 1001100 and false to 1001110.
    int h = 1;
    h *= 1000003;
    h ^= hasClosedCaption ? 1231 : 1237;
    return h;
  }
}
