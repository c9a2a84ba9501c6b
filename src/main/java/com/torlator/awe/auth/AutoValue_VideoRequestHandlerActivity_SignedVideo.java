/*
 * Immutable pair of a Video and its signed playback URL, compared, hashed and printed by both
 * fields.
 */
package com.torlator.awe.auth;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

final class AutoValue_VideoRequestHandlerActivity_SignedVideo extends VideoRequestHandlerActivity.SignedVideo {

    private final Video video;
    private final String signedUrl;

    /**
     * Rejects null for either argument with a NullPointerException naming the field, which lets
     * equals and hashCode use both fields without null checks.
     */
    AutoValue_VideoRequestHandlerActivity_SignedVideo(
            Video video,
            String signedUrl) {
        if (video == null) {
            throw new NullPointerException("Null video");
        }
        this.video = video;
        if (signedUrl == null) {
            throw new NullPointerException("Null signedUrl");
        }
        this.signedUrl = signedUrl;
    }

    @Override
    public Video video() {
        return video;
    }

    @Override
    public String signedUrl() {
        return signedUrl;
    }

    @Override
    public String toString() {
        return "SignedVideo{"
                + "video=" + video + ", "
                + "signedUrl=" + signedUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SignedVideo implementation whose accessors return equal values counts as equal.
        if (o instanceof VideoRequestHandlerActivity.SignedVideo) {
            VideoRequestHandlerActivity.SignedVideo that = (VideoRequestHandlerActivity.SignedVideo) o;
            return (this.video.equals(that.video()))
                    && (this.signedUrl.equals(that.signedUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 1000003 before XORing in each field's hash, letting int
        // multiplication wrap around.
        int h = 1;
        h *= 1000003;
        h ^= video.hashCode();
        h *= 1000003;
        h ^= signedUrl.hashCode();
        return h;
    }

}
