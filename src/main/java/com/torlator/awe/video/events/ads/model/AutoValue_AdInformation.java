/*
 * Generated implementation of AdInformation that stores both fields and derives equality, hashing
 * and text from them, so two instances with equal id and equal duration compare equal.
 */
package com.torlator.awe.video.events.ads.model;

final class AutoValue_AdInformation extends AdInformation {

    private final String adId;
    private final long adDurationMs;

    AutoValue_AdInformation(
            String adId,
            long adDurationMs) {
        // Rejecting a null id here lets equals and hashCode call methods on adId without checking
        // it.
        if (adId == null) {
            throw new NullPointerException("Null adId");
        }
        this.adId = adId;
        this.adDurationMs = adDurationMs;
    }

    @Override
    public String adId() {
        return adId;
    }

    @Override
    public long adDurationMs() {
        return adDurationMs;
    }

    @Override
    public String toString() {
        return "AdInformation{"
                + "adId=" + adId
                + ", adDurationMs=" + adDurationMs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdInformation) {
            AdInformation that = (AdInformation) o;
            return (this.adId.equals(that.adId()))
                 && (this.adDurationMs == that.adDurationMs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.adId.hashCode();
        h *= 1000003;
        // Folds the 64-bit duration into 32 bits by XORing its high and low halves, as
        // Long.hashCode does.
        h ^= (this.adDurationMs >>> 32) ^ this.adDurationMs;
        return h;
    }

}
