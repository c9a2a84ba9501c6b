// Stand-in for the Cast SDK's MediaLoadOptions (the Cast framework is not served by any registry
// here): where and whether a load starts playing; it keeps the values its builder is given.
package com.google.android.gms.cast;

public class MediaLoadOptions {
    private long mPlayPosition;
    private boolean mAutoplay;

    private MediaLoadOptions() {
    }

    public static class Builder {
        private final MediaLoadOptions mOptions = new MediaLoadOptions();

        public Builder setPlayPosition(long playPosition) {
            mOptions.mPlayPosition = playPosition;
            return this;
        }

        public Builder setAutoplay(boolean autoplay) {
            mOptions.mAutoplay = autoplay;
            return this;
        }

        public MediaLoadOptions build() {
            return mOptions;
        }
    }
}
