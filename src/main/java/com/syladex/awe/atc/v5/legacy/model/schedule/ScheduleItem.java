/*
 * Immutable record of what is shown for one scheduled airing: title, description, show title,
 * rating, the per-zone AirTime and a duration. Equality, hashing and the string form cover all six
 * fields, and comparing the air time defers to AirTime's own equals and hashCode.
 */
package com.syladex.awe.atc.v5.legacy.model.schedule;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Object with information needed to populate the airing details of a scheduled item
 */
public class ScheduleItem {
    private final String mTitle;
    private final String mDescription;
    private final String mShowTitle;
    private final String mRating;
    private final AirTime mAirTime;

    /**
     * Milliseconds, while AirTime holds seconds, so combining the two needs a conversion: a 30
     * minute item has 1,800,000 ms here but spans 1,800 s against an air time.
     */
    private final long mDurationMs;

    public ScheduleItem(final String title, final String description, final String showTitle, final String rating, final AirTime airTime,
            final long durationMs) {
        mTitle = title;
        mDescription = description;
        mShowTitle = showTitle;
        mRating = rating;
        mAirTime = airTime;
        mDurationMs = durationMs;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getShowTitle() {
        return mShowTitle;
    }

    public String getRating() {
        return mRating;
    }

    public AirTime getAirTime() {
        return mAirTime;
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Class comparison keeps a subclass from ever matching, mirroring AirTime.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ScheduleItem that = (ScheduleItem) o;

        // Objects.equal treats two nulls as equal, so items with missing text fields or no air
        // time still compare without throwing; the primitive duration is checked first before any
        // object comparison.
        return mDurationMs == that.mDurationMs
                && Objects.equal(mTitle, that.mTitle)
                && Objects.equal(mDescription, that.mDescription)
                && Objects.equal(mShowTitle, that.mShowTitle)
                && Objects.equal(mRating, that.mRating)
                && Objects.equal(mAirTime, that.mAirTime);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mTitle, mDescription, mShowTitle, mRating, mAirTime, mDurationMs);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mTitle", mTitle)
                .add("mDescription", mDescription)
                .add("mShowTitle", mShowTitle)
                .add("mRating", mRating)
                .add("mAirTime", mAirTime)
                .add("mDurationMs", mDurationMs)
                .toString();
    }
}
