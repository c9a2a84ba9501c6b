/*
 * Names the image slots an ImageSet can hold, such as cast, rating, show, video and featured
 * artwork in given shapes, as ExtendableEnum string values. The constants cover the listed slots.
 * getCustom makes a type from any other name, so keys outside the list can still be stored and
 * looked up.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * Image Type.
 */
public class ImageType extends ExtendableEnum<String> {

	/**
	 * The string of each constant is the same as its field name.
	 */
	public static final ImageType CAST_FULL_SCREEN_PORTRAIT = new ImageType("CAST_FULL_SCREEN_PORTRAIT");
	public static final ImageType CAST_FULL_SCREEN_LANDSCAPE = new ImageType("CAST_FULL_SCREEN_LANDSCAPE");
	public static final ImageType CAST_THUMBNAIL_16_BY_9 = new ImageType("CAST_THUMBNAIL_16_BY_9");
	public static final ImageType RATING_LARGE = new ImageType("RATING_LARGE");
	public static final ImageType RATING_MID = new ImageType("RATING_MID");
	public static final ImageType SHOW_THUMBNAIL_16_BY_9 = new ImageType("SHOW_THUMBNAIL_16_BY_9");
	public static final ImageType SHOW_DETAIL_FULL_SCREEN_PORTRAIT = new ImageType("SHOW_DETAIL_FULL_SCREEN_PORTRAIT");
	public static final ImageType SHOW_DETAIL_FULL_SCREEN_LANDSCAPE = new ImageType("SHOW_DETAIL_FULL_SCREEN_LANDSCAPE");
	public static final ImageType VIDEO_THUMBNAIL_16_BY_9 = new ImageType("VIDEO_THUMBNAIL_16_BY_9");
	public static final ImageType VIDEO_DETAIL_16_BY_9 = new ImageType("VIDEO_DETAIL_16_BY_9");
	public static final ImageType FEATURED_FULL_WIDTH = new ImageType("FEATURED_FULL_WIDTH");
	public static final ImageType FEATURED_FULL_WIDTH_SQUARE = new ImageType("FEATURED_FULL_WIDTH_SQUARE");
	public static final ImageType FEATURED_LARGE_3_16_BY_9 = new ImageType("FEATURED_LARGE_3_16_BY_9");
	public static final ImageType FEATURED_MEDIUM_16_BY_9 = new ImageType("FEATURED_MEDIUM_16_BY_9");
	public static final ImageType FEATURED_SMALL_16_BY_9 = new ImageType("FEATURED_SMALL_16_BY_9");
	public static final ImageType FEATURED_FULL_SCREEN_LANDSCAPE = new ImageType("FEATURED_FULL_SCREEN_LANDSCAPE");

	/**
	 * The constructor is protected, so outside this package and its subclasses new types can only
	 * come from getCustom.
	 */
	protected ImageType(String name) {
		super(name);
	}

	/**
	 * Creates a new instance on every call, even when the name matches one of the constants above.
	 * ImageSet keys go through a HashMap, so lookups with this instance depend on how
	 * ExtendableEnum defines equals and hashCode.
	 */
	public static ImageType getCustom(String custom) {
		return new ImageType(custom);
	}
}
