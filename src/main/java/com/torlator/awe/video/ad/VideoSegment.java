package com.torlator.awe.video.ad;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

/**
 * Value type that describes a segment of a video.
 */
@AutoValue
public abstract class VideoSegment {

	/**
	 * Creates a segment of a video.
	 *
	 * @param startMs The position in the video this segment begins
	 * @param endMs The position in the video this segment ends
	 * @return a new videoSegment based on the params
	 */
	public static VideoSegment create(long startMs, long endMs) {
		// startMs may be zero but endMs must be positive. For example, create(0, 0) throws
		// IllegalArgumentException.
		Preconditions.checkArgument(startMs >= 0);
		Preconditions.checkArgument(endMs > 0);
		return new AutoValue_VideoSegment(startMs, endMs);
	}

	public abstract long startMs();

	public abstract long endMs();
}
