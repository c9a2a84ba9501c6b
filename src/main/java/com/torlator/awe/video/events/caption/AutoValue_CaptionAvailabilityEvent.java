/*
 * Generated implementation of CaptionAvailabilityEvent holding one flag; equality and hashing
 * depend only on that flag, so any two events with the same availability are equal.
 */
package com.torlator.awe.video.events.caption;

final class AutoValue_CaptionAvailabilityEvent extends CaptionAvailabilityEvent {

    private final boolean available;

    AutoValue_CaptionAvailabilityEvent(
            boolean available) {
        this.available = available;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return "CaptionAvailabilityEvent{"
                + "available=" + available
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CaptionAvailabilityEvent) {
            CaptionAvailabilityEvent that = (CaptionAvailabilityEvent) o;
            return (this.available == that.isAvailable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, which keeps the
        // two states' hashes distinct.
        h ^= available ? 1231 : 1237;
        return h;
    }

}
