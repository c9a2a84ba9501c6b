/*
 * Immutable value holding one air time, in seconds, for each of four US time zones. Equality,
 * hashing and the string form are all built from the same four values, so two instances with equal
 * seconds behave as one key in maps and sets.
 */
package com.syladex.awe.atc.v5.legacy.model.schedule;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Air time of an item in seconds for each US time zone
 */
public class AirTime {
    private final long easternSeconds;
    private final long centralSeconds;
    private final long mountainSeconds;
    private final long pacificSeconds;

    public AirTime(final long easternSeconds, final long centralSeconds, final long mountainSeconds, final long pacificSeconds) {
        this.easternSeconds = easternSeconds;
        this.centralSeconds = centralSeconds;
        this.mountainSeconds = mountainSeconds;
        this.pacificSeconds = pacificSeconds;
    }

    public long getEasternSeconds() {
        return easternSeconds;
    }

    public long getCentralSeconds() {
        return centralSeconds;
    }

    public long getMountainSeconds() {
        return mountainSeconds;
    }

    public long getPacificSeconds() {
        return pacificSeconds;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain AirTime, even with identical seconds.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AirTime airTime = (AirTime) o;

        return easternSeconds == airTime.easternSeconds && centralSeconds == airTime.centralSeconds
                && mountainSeconds == airTime.mountainSeconds && pacificSeconds == airTime.pacificSeconds;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so any field added to one must be
        // added to the other to keep the two consistent.
        return Objects.hashCode(easternSeconds, centralSeconds, mountainSeconds, pacificSeconds);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("easternSeconds", easternSeconds)
                .add("centralSeconds", centralSeconds)
                .add("mountainSeconds", mountainSeconds)
                .add("pacificSeconds", pacificSeconds)
                .toString();
    }
}
