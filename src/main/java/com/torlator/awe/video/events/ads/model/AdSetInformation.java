/*
 * Immutable value holding one ad set's position in milliseconds; create builds the generated
 * implementation.
 */
package com.torlator.awe.video.events.ads.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdSetInformation {

    public static AdSetInformation create(long positionMs) {
        return new AutoValue_AdSetInformation(positionMs);
    }

    public abstract long positionMs();
}
