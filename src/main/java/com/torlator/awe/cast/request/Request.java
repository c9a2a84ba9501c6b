/*
 * Carries a media load request: a MediaInfo plus an optional start position and an optional custom
 * JSON payload. Instances come only from the nested Builder, which starts both optionals absent.
 * Its build method copies the current values into a new Request, so setter calls made after build
 * do not affect requests already built.
 */
package com.torlator.awe.cast.request;

import com.google.android.gms.cast.MediaInfo;
import com.google.common.base.Optional;

import org.json.JSONObject;

public class Request {
    private MediaInfo mMediaInfo;
    private Optional<Long> mStartPlaybackPositionOptional;
    private Optional<JSONObject> mCustomJSONObjectOptional;

    private Request(MediaInfo mediaInfo) {
        mMediaInfo = mediaInfo;
    }

    public static class Builder {
        private MediaInfo mediaInfo;
        private Optional<Long> startPlaybackPosition = Optional.absent();
        private Optional<JSONObject> customJsonObjectOptional = Optional.absent();

        public Builder(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
        }

        /**
         * Takes a primitive, so the position can never be null; a value of 0 still counts as
         * present.
         */
        public Builder setStartPlaybackPosition(long startPlaybackPosition) {
            this.startPlaybackPosition = Optional.of(startPlaybackPosition);
            return this;
        }

        /**
         * Optional.of rejects null, so passing null throws NullPointerException here rather than
         * at build time.
         */
        public Builder setCustomJsonObject(JSONObject jsonObject) {
            this.customJsonObjectOptional = Optional.of(jsonObject);
            return this;
        }

        public Request build() {
            Request request = new Request(mediaInfo);
            request.mStartPlaybackPositionOptional = startPlaybackPosition;
            request.mCustomJSONObjectOptional = customJsonObjectOptional;
            return request;
        }
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public Optional<Long> getStartPlaybackPosition() {
        return mStartPlaybackPositionOptional;
    }

    public Optional<JSONObject> getCustomJsonObject() {
        return mCustomJSONObjectOptional;
    }
}
