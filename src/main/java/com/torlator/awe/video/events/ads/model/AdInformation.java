/*
 * Immutable value holding an ad's id and its duration in milliseconds, built only through create.
 */
package com.torlator.awe.video.events.ads.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdInformation {

    public static AdInformation create(String adId, long adDurationMs) {
        return new AutoValue_AdInformation(adId, adDurationMs);
    }

    public abstract String adId();

    public abstract long adDurationMs();
}
