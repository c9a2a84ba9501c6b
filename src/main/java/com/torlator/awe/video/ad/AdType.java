package com.torlator.awe.video.ad;

/**
 * Types of video ads. It's {@link Comparable}; the ordinal value orders them
 * [{@link #PREROLL}, {@link #MIDROLL}, {@link #POSTROLL}].
 */
public enum AdType {
	/**
	 * Declaration order sets the ordinal and compareTo, so reordering changes sorting.
	 */
	PREROLL,
	MIDROLL,
	POSTROLL,
}
