/*
 * Shows a rating view and tracks when its display expires. startPolicy makes the view visible and
 * sets the expiry to the current time plus the policy's duration, updatePolicy can move it, and
 * stopPolicy hides the view. Callers must pass all times from one clock.
 */
package com.torlator.awe.video.tvratings;

import android.view.View;

import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicy;

/**
 * Handles presenting TV Rating notices.
 */
public class TvRatingPresenter {
    private TvRatingPolicy mRatingData;
    private View mUiHandle;
    private long mExpirationTimeMs;

    public TvRatingPresenter(View uiElement, TvRatingPolicy ratingData) {
        mRatingData = ratingData;
        mUiHandle = uiElement;
    }

    public void startPolicy(long currentTimeMs) {
        mUiHandle.setVisibility(View.VISIBLE);
        updatePolicy(currentTimeMs, mRatingData.getDurationMs());
    }

    public void updatePolicy(long currentTimeMs, long durationMs) {
        mExpirationTimeMs = currentTimeMs + durationMs;
    }

    public void stopPolicy() {
        mUiHandle.setVisibility(View.GONE);
    }

    /**
     * Expiry counts as reached at exactly the expiration time; before startPolicy the expiry is 0,
     * so any non-negative time counts as expired.
     */
    public boolean isExpired(long currentTimeMs) {
        return mExpirationTimeMs <= currentTimeMs;
    }

    public TvRatingPolicy getRatingPolicy() {
        return mRatingData;
    }

    public long getRemainderDurationMs(long currentTimeMs) {
        return mExpirationTimeMs - currentTimeMs;
    }
}
