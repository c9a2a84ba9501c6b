/*
 * Immutable AutoValue pair of a non-null Video and an int percentage; create builds it through
 * AutoValue_VideoWithWatchedPercentage, and no range is checked on percentage.
 */
package com.torlator.awe.watchlist;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VideoWithWatchedPercentage {
	@NonNull
	public abstract Video video();

	public abstract int percentage();

	public static VideoWithWatchedPercentage create(Video video, int percentage) {
		return new AutoValue_VideoWithWatchedPercentage(video, percentage);
	}
}
