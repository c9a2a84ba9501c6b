/*
 * Pairs a video with its progress record, and create refuses any pair whose ids differ.
 */
package com.syladex.awe.core.watchlist.aggregated;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.model.VideoProgressMeta;
import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

@AutoValue
public abstract class ProgressVideo {
    @NonNull
    public abstract Video video();

    @NonNull
    public abstract VideoProgressMeta progressMeta();

    public static ProgressVideo create(@NonNull Video video, @NonNull VideoProgressMeta progressMeta) {
        // Mismatched ids throw IllegalArgumentException; a null video throws NullPointerException
        // here, before the constructor's own check.
        Preconditions.checkArgument(video.getAssetId().equals(progressMeta.videoId()));
        return new AutoValue_ProgressVideo(video, progressMeta);
    }
}
