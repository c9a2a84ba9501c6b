/*
 * Immutable holder for PlaybackConfig values. It rejects a null user agent when built, and its
 * equality, hashing and string form cover all three fields.
 */
package com.torlator.awe.video.player.exo.player;

final class AutoValue_PlaybackConfig extends PlaybackConfig {

  private final String userAgent;
  private final int bufferSegments;
  private final int bufferSegmentSize;

  AutoValue_PlaybackConfig(
      String userAgent,
      int bufferSegments,
      int bufferSegmentSize) {
    // Rejecting null here lets equals and hashCode call methods on userAgent without a null guard.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.bufferSegments = bufferSegments;
    this.bufferSegmentSize = bufferSegmentSize;
  }

  @Override
  public String userAgent() {
    return userAgent;
  }

  @Override
  public int bufferSegments() {
    return bufferSegments;
  }

  @Override
  public int bufferSegmentSize() {
    return bufferSegmentSize;
  }

  @Override
  public String toString() {
    return "PlaybackConfig{"
        + "userAgent=" + userAgent + ", "
        + "bufferSegments=" + bufferSegments + ", "
        + "bufferSegmentSize=" + bufferSegmentSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any PlaybackConfig holding the same three values counts
    // as equal.
    if (o instanceof PlaybackConfig) {
      PlaybackConfig that = (PlaybackConfig) o;
      return (this.userAgent.equals(that.userAgent()))
           && (this.bufferSegments == that.bufferSegments())
           && (this.bufferSegmentSize == that.bufferSegmentSize());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, XORs in the agent's hash, multiplies by 1000003, XORs bufferSegments,
    // multiplies again, then XORs bufferSegmentSize. Int overflow simply wraps, and equal configs
    // always give the same hash.
    int h = 1000003;
    h ^= this.userAgent.hashCode();
    h *= 1000003;
    h ^= this.bufferSegments;
    h *= 1000003;
    h ^= this.bufferSegmentSize;
    return h;
  }

}
