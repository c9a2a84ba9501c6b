// Stand-in for the Cast framework's IntroductoryOverlay (not served by any registry here): the
// overlay that points at the cast button. The button stays hidden because no device is ever
// found, so show() draws nothing; the builder keeps what it is given.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

public class IntroductoryOverlay {
    private final Activity mActivity;
    private final MenuItem mMenuItem;
    private int mTitleTextResId;
    private boolean mSingleTime;
    private int mOverlayColorResId;
    private OnOverlayDismissedListener mOnOverlayDismissedListener;

    private IntroductoryOverlay(Activity activity, MenuItem menuItem) {
        mActivity = activity;
        mMenuItem = menuItem;
    }

    public void show() {
    }

    public void remove() {
    }

    public interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    public static class Builder {
        private final IntroductoryOverlay mOverlay;

        public Builder(Activity activity, MenuItem menuItem) {
            mOverlay = new IntroductoryOverlay(activity, menuItem);
        }

        public Builder setTitleText(int titleTextResId) {
            mOverlay.mTitleTextResId = titleTextResId;
            return this;
        }

        public Builder setSingleTime() {
            mOverlay.mSingleTime = true;
            return this;
        }

        public Builder setOverlayColor(int overlayColorResId) {
            mOverlay.mOverlayColorResId = overlayColorResId;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            mOverlay.mOnOverlayDismissedListener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return mOverlay;
        }
    }
}
