package com.torlator.awe.video.ad;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

/**
 * Value type that describes the positionMs in the video that should trigger an ad to play.
 */
@AutoValue
public abstract class CuePoint {

	/**
	 * Value type that describes the position in the video that should trigger an ad to play.
	 *
	 * @param type the type of this cuePoint
	 * @param positionMs the positionMs in milliseconds when this cuePoint should be triggered
	 * @return a new cuePoint based on the params
	 */
	public static CuePoint create(@NonNull AdType type, long positionMs) {
		// Negative positions throw IllegalArgumentException, and zero is allowed. A null type
		// throws NullPointerException in the constructor.
		Preconditions.checkArgument(positionMs >= 0);
		return new AutoValue_CuePoint(type, positionMs);
	}

	@NonNull
	public abstract AdType type();

	public abstract long positionMs();
}
