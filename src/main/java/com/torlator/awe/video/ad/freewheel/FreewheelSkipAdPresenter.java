/*
 * Connects a skip-ad button to a SkipAdView. A click asks the attached view to skip the current
 * ad, and show or hide requests are forwarded to that view. Everything is gated by a flag fixed at
 * construction: when it is false the button gets no listener and show or hide do nothing.
 * attachView must come first for clicks and forwarding to have any effect. detachView clears the
 * button's listener and drops both references.
 */
package com.torlator.awe.video.ad.freewheel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlator.awe.video.ad.SkipAdPresenter;
import com.torlator.awe.video.ad.SkipAdView;

public class FreewheelSkipAdPresenter implements SkipAdPresenter {

    @Nullable
    private SkipAdView mSkipAdView;

    @Nullable
    private View mSkipAdButton;

    private final boolean mSkipAdsEnabled;

    public FreewheelSkipAdPresenter(boolean mSkipAdsEnabled) {
        this.mSkipAdsEnabled = mSkipAdsEnabled;
    }

    @Override
    public void attachView(@NonNull SkipAdView skipAdView) {
        this.mSkipAdView = skipAdView;
    }

    @Override
    public void detachView(@NonNull SkipAdView skipAdView) {
        if (mSkipAdButton != null) {
            mSkipAdButton.setOnClickListener(null);
            mSkipAdButton = null;
        }
        mSkipAdView = null;
    }

    @Override
    public void configureSkipAdButton(@NonNull View skipAdButton) {
        mSkipAdButton = skipAdButton;

        // Clearing first drops any listener from an earlier configuration, so a disabled presenter
        // leaves the button inert.
        mSkipAdButton.setOnClickListener(null);
        if (mSkipAdsEnabled) {
            mSkipAdButton.setOnClickListener(view -> {
                // The view is looked up at click time, so a click after detachView does nothing.
                if (mSkipAdView != null) {
                    mSkipAdView.skipCurrentAd();
                }
            });
        }
    }

    @Override
    public void showSkipAdButton() {
        if (mSkipAdView != null && mSkipAdsEnabled) {
            mSkipAdView.showSkipAdButton();
        }
    }

    @Override
    public void hideSkipAdButton() {
        if (mSkipAdView != null && mSkipAdsEnabled) {
            mSkipAdView.hideSkipAdButton();
        }
    }
}
