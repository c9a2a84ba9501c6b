// Stand-in for the Cast SDK's MediaInfo (the Cast framework is not served by any registry here):
// the media description sent to a receiver; it keeps the values its builder is given.
package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.List;

public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String mContentId;
    private String mContentType;
    private int mStreamType;
    private JSONObject mCustomData;
    private MediaMetadata mMetadata;
    private TextTrackStyle mTextTrackStyle;
    /** Set by a receiver's media status only; no receiver is ever connected here. */
    private List<AdBreakInfo> mAdBreaks;

    private MediaInfo(String contentId) {
        mContentId = contentId;
    }

    public String getContentId() {
        return mContentId;
    }

    public String getContentType() {
        return mContentType;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public JSONObject getCustomData() {
        return mCustomData;
    }

    public MediaMetadata getMetadata() {
        return mMetadata;
    }

    public TextTrackStyle getTextTrackStyle() {
        return mTextTrackStyle;
    }

    public List<AdBreakInfo> getAdBreaks() {
        return mAdBreaks;
    }

    public static class Builder {
        private final MediaInfo mMediaInfo;

        public Builder(String contentId) {
            mMediaInfo = new MediaInfo(contentId);
        }

        public Builder setContentType(String contentType) {
            mMediaInfo.mContentType = contentType;
            return this;
        }

        public Builder setStreamType(int streamType) {
            mMediaInfo.mStreamType = streamType;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            mMediaInfo.mCustomData = customData;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mMediaInfo.mMetadata = metadata;
            return this;
        }

        public Builder setTextTrackStyle(TextTrackStyle textTrackStyle) {
            mMediaInfo.mTextTrackStyle = textTrackStyle;
            return this;
        }

        public MediaInfo build() {
            return mMediaInfo;
        }
    }
}
