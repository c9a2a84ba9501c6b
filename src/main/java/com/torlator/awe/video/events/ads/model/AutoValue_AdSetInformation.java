/*
 * Generated implementation of AdSetInformation that stores the position and derives equality,
 * hashing and text from that single value.
 */
package com.torlator.awe.video.events.ads.model;

final class AutoValue_AdSetInformation extends AdSetInformation {

    private final long positionMs;

    AutoValue_AdSetInformation(
            long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public long positionMs() {
        return positionMs;
    }

    @Override
    public String toString() {
        return "AdSetInformation{"
                + "positionMs=" + positionMs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdSetInformation) {
            AdSetInformation that = (AdSetInformation) o;
            return (this.positionMs == that.positionMs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // XORs the upper and lower 32-bit halves of the position, as Long.hashCode does; for
        // example, 2^32 contributes 1 while 0 contributes 0, so they hash differently.
        h ^= (this.positionMs >>> 32) ^ this.positionMs;
        return h;
    }

}
