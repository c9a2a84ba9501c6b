/*
 * Abstract base holding AdBreak's six properties in final fields, with null checks on the two
 * reference fields and value-based equals, hashCode and toString. A subclass only supplies a
 * constructor. The accessors here are what equality and the Gson adapter read.
 */
package com.torlator.awe.cast.model.data.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_AdBreak
    extends AdBreak {

  private final String id;
  private final List<String> breakClipIds;
  private final long positionMs;
  private final long durationMs;
  private final boolean isWatched;
  private final boolean isEmbedded;

  $AutoValue_AdBreak(
      String id,
      List<String> breakClipIds,
      long positionMs,
      long durationMs,
      boolean isWatched,
      boolean isEmbedded) {
    // id and breakClipIds must be non-null, and a null for either throws NullPointerException at
    // construction. Because of this, equals and hashCode can call methods on both without checks.
    if (id == null) {
      throw new NullPointerException("Null id");
    } else {
      this.id = id;
    }
    if (breakClipIds == null) {
      throw new NullPointerException("Null breakClipIds");
    } else {
      // The list is stored by reference, so later changes to the caller's list show through
      // breakClipIds().
      this.breakClipIds = breakClipIds;
    }
    this.positionMs = positionMs;
    this.durationMs = durationMs;
    this.isWatched = isWatched;
    this.isEmbedded = isEmbedded;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public List<String> breakClipIds() {
    return breakClipIds;
  }

  @Override
  @SerializedName("position")
  public long positionMs() {
    return positionMs;
  }

  @Override
  @SerializedName("duration")
  public long durationMs() {
    return durationMs;
  }

  @Override
  public boolean isWatched() {
    return isWatched;
  }

  @Override
  public boolean isEmbedded() {
    return isEmbedded;
  }

  @Override
  public String toString() {
    return "AdBreak{"
         + "id=" + id + ", "
         + "breakClipIds=" + breakClipIds + ", "
         + "positionMs=" + positionMs + ", "
         + "durationMs=" + durationMs + ", "
         + "isWatched=" + isWatched + ", "
         + "isEmbedded=" + isEmbedded
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AdBreak is accepted and compared through its accessors, so an instance of another
    // AdBreak subclass with the same values is equal.
    if (o instanceof AdBreak) {
      AdBreak that = (AdBreak) o;
      return ((this.id.equals(that.id()))
           && (this.breakClipIds.equals(that.breakClipIds()))
           && (this.positionMs == that.positionMs())
           && (this.durationMs == that.durationMs())
           && (this.isWatched == that.isWatched())
           && (this.isEmbedded == that.isEmbedded()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is mixed in by multiplying by 1000003 and XOR-ing in its hash. Longs are
    // folded to int by XOR-ing the high 32 bits into the low ones; e.g. a positionMs of 5000
    // contributes 5000. Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= breakClipIds.hashCode();
    h$ *= 1000003;
    h$ ^= (positionMs >>> 32) ^ positionMs;
    h$ *= 1000003;
    h$ ^= (durationMs >>> 32) ^ durationMs;
    h$ *= 1000003;
    h$ ^= isWatched ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isEmbedded ? 1231 : 1237;
    return h$;
  }

}
