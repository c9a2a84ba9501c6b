/*
 * Describes the video to play after the current one, with a title and two timing values in
 * milliseconds; all four fields are final and set only by the constructor.
 */
package com.syladex.awe.atc.v5.legacy.model.autoplay;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.common.base.MoreObjects;

/**
 * A video intended to play after the current video finishes.
 */
public class OnNextVideo {

    private final Video mVideo;
    private final String mTitle;
    /**
     * Both times are plain int milliseconds, so the largest value is 2147483647 ms, about 24.8
     * days; the class does not check their sign or range.
     */
    private final int mGapTimeMillis;
    private final int mLeadTimeMillis;

    public OnNextVideo(Video video, String title, int gapTimeMillis, int leadTimeMillis) {
        mVideo = video;
        mTitle = title;
        mGapTimeMillis = gapTimeMillis;
        mLeadTimeMillis = leadTimeMillis;
    }

    public Video getVideo() {
        return mVideo;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getGapTimeMillis() {
        return mGapTimeMillis;
    }

    public int getLeadTimeMillis() {
        return mLeadTimeMillis;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mTitle", mTitle)
                .add("mGapTimeMillis", mGapTimeMillis)
                .add("mLeadTimeMillis", mLeadTimeMillis)
                .add("mVideo", mVideo)
                .toString();
    }
}
