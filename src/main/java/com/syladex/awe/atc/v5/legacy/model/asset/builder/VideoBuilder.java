/*
 * Collects a video's fields before construction. build() passes the builder to Video's
 * constructor, which reads every getter here once, so all setters must be called before build().
 * The Video-specific setters return VideoBuilder for chaining, but setType returns void and the
 * inherited setters return BaseFullAssetBuilder, so calling one of those ends a chain of these.
 * Unset fields keep Java defaults: false, 0 or null.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.asset.VideoType;

/*
 * Builder class for the Video object.
 */
public class VideoBuilder extends BaseFullAssetBuilder<Video> {

    /**
     * Left null unless setType is called, and then every Video is* check returns false.
     */
    private VideoType mType;

    /**
     * Video combines this flag with mClosedCaptionURL into one ClosedCaptionInfo.
     */
    private boolean mHasClosedCaption;

    private String mClosedCaptionURL;

    /**
     * This title and the id below are joined into Video's ParentInfo.
     */
    private String mParentContainerTitle;

    private String mParentContainerId;

    private String mSeasonNumber;

    private String mEpisodeNumber;

    private String mVideoURL;

    /**
     * Stored without copying; a null or empty array makes Video.getSegmentCount return 1.
     */
    private int[] mAdCuePoints;

    /**
     * An int of milliseconds tops out near 596 hours (2,147,483,647 ms).
     */
    private int mTotalDurationMs;

    private String mRating;

    // used by the ads service to determine which ads should go with which video
    private String mAdId;

    // used by ATC to associate related assets from the legacy system
    private String mMcpId;

    /**
     * Video pairs this flag with the inherited auth id when it builds its AuthInfo.
     */
    private boolean mRequiresAuth;

    // the date the video originally aired
    private long mFirstAiredDate;

    // detects if a video has embedded ads
    private boolean mHasEmbeddedAds;

    public VideoType getType() {
        return mType;
    }

    public boolean hasClosedCaption() {
        return mHasClosedCaption;
    }

    public String getClosedCaptionURL() {
        return mClosedCaptionURL;
    }

    public String getParentContainerTitle() {
        return mParentContainerTitle;
    }

    public String getParentContainerId() {
        return mParentContainerId;
    }

    public String getSeasonNumber() {
        return mSeasonNumber;
    }

    public String getEpisodeNumber() {
        return mEpisodeNumber;
    }

    public String getVideoURL() {
        return mVideoURL;
    }

    /**
     * The cue points where interrupt ads should be played, in milliseconds.
     */
    public int[] getAdCuePoints() {
        return mAdCuePoints;
    }

    /**
     * Returns the same millisecond field as getTotalDurationMs.
     */
    @Deprecated
    public int getTotalDuration() {
        return mTotalDurationMs;
    }

    public int getTotalDurationMs() {
        return mTotalDurationMs;
    }

    public String getRating() {
        return mRating;
    }

    public String getAdId() {
        return mAdId;
    }

    public String getMcpId() {
        return mMcpId;
    }

    public boolean requiresAuth() {
        return mRequiresAuth;
    }

    public long getFirstAiredDate() {
        return mFirstAiredDate;
    }

    public boolean hasEmbeddedAds() {
        return mHasEmbeddedAds;
    }

    public void setType(final VideoType type) {
        mType = type;
    }

    public VideoBuilder setHasClosedCaption(final boolean hasClosedCaption) {
        mHasClosedCaption = hasClosedCaption;
        return this;
    }

    public VideoBuilder setClosedCaptionURL(final String closedCaptionURL) {
        mClosedCaptionURL = closedCaptionURL;
        return this;
    }

    public VideoBuilder setParentContainerTitle(final String parentContainerTitle) {
        mParentContainerTitle = parentContainerTitle;
        return this;
    }

    public VideoBuilder setParentContainerId(final String parentContainerId) {
        mParentContainerId = parentContainerId;
        return this;
    }

    public VideoBuilder setSeasonNumber(final String showSeasonNumber) {
        mSeasonNumber = showSeasonNumber;
        return this;
    }

    public VideoBuilder setEpisodeNumber(final String episodeNumber) {
        mEpisodeNumber = episodeNumber;
        return this;
    }

    public VideoBuilder setVideoURL(final String videoURL) {
        mVideoURL = videoURL;
        return this;
    }

    /**
     * The cue points where interrupt ads should be played, in milliseconds.
     */
    public VideoBuilder setAdCuePoints(final int[] adCuePoints) {
        mAdCuePoints = adCuePoints;
        return this;
    }

    /**
     * Writes the same field as setTotalDurationMs, so whichever of the two runs last wins. For
     * example, setTotalDuration(90000) followed by setTotalDurationMs(120000) leaves 120000.
     */
    @Deprecated
    public VideoBuilder setTotalDuration(final int totalDurationMs) {
        mTotalDurationMs = totalDurationMs;
        return this;
    }

    public VideoBuilder setTotalDurationMs(final int totalDurationMs) {
        mTotalDurationMs = totalDurationMs;
        return this;
    }

    public VideoBuilder setRating(final String rating) {
        mRating = rating;
        return this;
    }

    public VideoBuilder setAdId(final String adId) {
        mAdId = adId;
        return this;
    }

    public VideoBuilder setMcpId(final String mcpId) {
        mMcpId = mcpId;
        return this;
    }

    public VideoBuilder setRequiresAuth(final boolean requiresAuth) {
        mRequiresAuth = requiresAuth;
        return this;
    }

    public VideoBuilder setFirstAiredDate(final long firstAiredDate) {
        mFirstAiredDate = firstAiredDate;
        return this;
    }

    public VideoBuilder setHasEmbeddedAds(final boolean hasEmbeddedAds) {
        mHasEmbeddedAds = hasEmbeddedAds;
        return this;
    }

    /**
     * Each call makes a new Video from the current values. All videos built from this builder
     * share one cue-point array until setAdCuePoints is given a new array.
     */
    @Override
    public Video build() {
        return new Video(this);
    }

}
