/*
 * Holds one video's metadata, taken from a VideoBuilder in a single constructor pass. That pass
 * groups the caption flag and URL, the parent container id and title, and the auth flag and id
 * into small holder objects. Callers then read the video through getters, classify it by VideoType
 * through the is* checks, and split playback around ad cue points with getSegmentCount. No setters
 * are exposed, so changing a value means building a new Video.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.VideoBuilder;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.AuthInfo;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.ClosedCaptionInfo;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.ParentInfo;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.MoreObjects;

public class Video extends BaseFullAsset implements GridAsset {

    private VideoType mType;

    private ClosedCaptionInfo mClosedCaptionInfo;

    private ParentInfo mParentInfo;

    private String mSeasonNumber;

    private String mEpisodeNumber;

    private String mVideoURL;

    private String mSignedVideoURL;

    private int[] mAdCuePoints;

    private int mTotalDurationMs;

    private String mRating;

    // used by the ads service to determine which ads should go with which video
    private String mAdId;

    // used by ATC to associate related assets from the legacy system
    private String mMcpId;

    private AuthInfo mAuthInfo;

    // the date the video originally aired
    private long mFirstAiredDate;

    // detects if a video has embedded ads
    private boolean mHasEmbeddedAds;

    /**
     * Reads each builder getter once. The cue-point array reference is kept as is, so changing
     * that array after build also changes this video's cue points and segment count. Auth pairs
     * requiresAuth with the auth id inherited from BaseFullAssetBuilder.
     */
    public Video(final VideoBuilder videoBuilder) {
        super(videoBuilder);

        mType = videoBuilder.getType();
        mClosedCaptionInfo = new ClosedCaptionInfo(videoBuilder.hasClosedCaption(), videoBuilder.getClosedCaptionURL());
        mParentInfo = new ParentInfo(videoBuilder.getParentContainerId(), videoBuilder.getParentContainerTitle());
        mSeasonNumber = videoBuilder.getSeasonNumber();
        mEpisodeNumber = videoBuilder.getEpisodeNumber();
        mVideoURL = videoBuilder.getVideoURL();
        mAdCuePoints = videoBuilder.getAdCuePoints();
        mTotalDurationMs = videoBuilder.getTotalDurationMs();
        mRating = videoBuilder.getRating();
        mAdId = videoBuilder.getAdId();
        mMcpId = videoBuilder.getMcpId();
        mAuthInfo = new AuthInfo(videoBuilder.requiresAuth(), videoBuilder.getAuthId());
        mFirstAiredDate = videoBuilder.getFirstAiredDate();
        mHasEmbeddedAds = videoBuilder.hasEmbeddedAds();
    }

    @Override
    public AssetTypeDescriptor getAssetTypeDescriptor() {
        // Pairs the general VIDEO asset type with this video's subtype, which is null when the
        // builder's type was never set.
        return new AssetTypeDescriptor(AssetTypeDescriptor.AssetType.VIDEO, mType);
    }

    public VideoType getType() {
        return mType;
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

    public ClosedCaptionInfo getClosedCaptionInfo() {
        return mClosedCaptionInfo;
    }

    public AuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    public ParentInfo getParentInfo(){
        return mParentInfo;
    }

    public long getFirstAiredDate() {
        return mFirstAiredDate;
    }

    public boolean hasEmbeddedAds() {
        return mHasEmbeddedAds;
    }

    /**
     * Counts the playable pieces between ad breaks, and no cue points means one uninterrupted
     * segment. A cue at 0 starts the first segment rather than splitting one, so {0, 600000,
     * 1200000} gives 3, and {600000, 1200000} gives 2 + 1 = 3 as well.
     */
    public int getSegmentCount(){
        if (getAdCuePoints() == null || getAdCuePoints().length == 0) {
            return 1;
        } else {
            if (getAdCuePoints()[0] == 0) {
                return getAdCuePoints().length;
            } else {
                return getAdCuePoints().length + 1;
            }
        }
    }

    /**
     * The constant is the receiver, so an unset type yields false instead of a
     * NullPointerException.
     */
    public boolean isClip() {
        return VideoType.CLIP.equals(getType());
    }

    public boolean isMovie() {
        return VideoType.MOVIE.equals(getType());
    }

    public boolean isEpisode() {
        return VideoType.EPISODE.equals(getType());
    }

    /**
     * True for episodes and movies only, so clips and any other subtype give false.
     */
    public boolean isEpisodeOrMovie() {
        return isEpisode() || isMovie();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("Video Type", mType)
                .add("Closed Captions", mClosedCaptionInfo)
                .add("Parent", mParentInfo)
                .add("Season Number", mSeasonNumber)
                .add("Episode Number", mEpisodeNumber)
                .add("URL", mVideoURL)
                .add("Signed URL", mSignedVideoURL)
                .add("Cue Points", mAdCuePoints)
                .add("Duration", mTotalDurationMs)
                .add("Rating", mRating)
                .add("AD ID", mAdId)
                .add("MCP ID", mMcpId)
                .add("Auth", mAuthInfo)
                .add("Aired Date", mFirstAiredDate)
                .add("Has Embedded Ads", mHasEmbeddedAds)
                .toString();
    }
}
