/*
 * Holds whether captions are enabled and provides equality and hashing over that single flag.
 */
package com.torlator.awe.cast.model.data;

abstract class $AutoValue_Caption extends Caption {

  private final boolean enabled;

  $AutoValue_Caption(
      boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "Caption{"
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Caption) {
      Caption that = (Caption) o;
      return (this.enabled == that.enabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only two results are possible: true gives (1 * 1000003) ^ 1231 = 1001100, and false gives
    // 1000003 ^ 1237 = 1001110.
    int h = 1;
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    return h;
  }
}
