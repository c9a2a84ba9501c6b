/*
 * Combines a policy type, a rating image size, a duration in milliseconds and a precedence number
 * for one TV rating rule, all fixed at construction.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

public class TvRatingPolicy {

    private PolicyType mRatingPolicy;
    private RatingImage mRatingImage;
    private long mDurationMs;
    private int mPrecedence;

    public TvRatingPolicy(PolicyType ratingPolicy, RatingImage ratingImage, long durationMs, int precedence) {
        mRatingPolicy = ratingPolicy;
        mRatingImage = ratingImage;
        mDurationMs = durationMs;
        mPrecedence = precedence;
    }

    public PolicyType getPolicyType() {
        return mRatingPolicy;
    }

    public RatingImage getRatingImage() {
        return mRatingImage;
    }

    /**
     * Returns the same millisecond value as getDurationMs, the non-deprecated accessor.
     */
    @Deprecated
    public long getDuration() {
        return mDurationMs;
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    public int getPrecedence() {
        return mPrecedence;
    }
}
