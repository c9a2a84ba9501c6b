// Stand-in for the Cast SDK's AdBreakInfo (the Cast framework is not served by any registry here):
// an ad break built from the custom channel data; it keeps the values its builder is given.
package com.google.android.gms.cast;

public class AdBreakInfo {
    private final long mPlaybackPositionInMs;
    private String mId;
    private long mDurationInMs;
    private boolean mIsWatched;
    private boolean mIsEmbedded;
    private String[] mBreakClipIds;

    private AdBreakInfo(long playbackPositionInMs) {
        mPlaybackPositionInMs = playbackPositionInMs;
    }

    public long getPlaybackPositionInMs() {
        return mPlaybackPositionInMs;
    }

    public static class Builder {
        private final AdBreakInfo mAdBreakInfo;

        public Builder(long playbackPositionInMs) {
            mAdBreakInfo = new AdBreakInfo(playbackPositionInMs);
        }

        public Builder setId(String id) {
            mAdBreakInfo.mId = id;
            return this;
        }

        public Builder setDurationInMs(long durationInMs) {
            mAdBreakInfo.mDurationInMs = durationInMs;
            return this;
        }

        public Builder setIsWatched(boolean isWatched) {
            mAdBreakInfo.mIsWatched = isWatched;
            return this;
        }

        public Builder setIsEmbedded(boolean isEmbedded) {
            mAdBreakInfo.mIsEmbedded = isEmbedded;
            return this;
        }

        public Builder setBreakClipIds(String[] breakClipIds) {
            mAdBreakInfo.mBreakClipIds = breakClipIds;
            return this;
        }

        public AdBreakInfo build() {
            return mAdBreakInfo;
        }
    }
}
