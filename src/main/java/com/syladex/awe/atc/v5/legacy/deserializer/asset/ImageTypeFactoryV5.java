/*
 * Resolves raw image keys to ImageType values through a fixed table filled once in the
 * constructor, falling back to a custom type for any key not in it. The table is the only state,
 * and nothing in this class changes it after construction. getKnownImageTypes hands out a copy of
 * it.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

public class ImageTypeFactoryV5 implements ImageTypeFactory {

    /**
     * Holds sixteen exact, case-sensitive key-to-type entries.
     */
    private final Map<String, ImageType> mKnownImageTypes = Maps.newHashMap();

    public ImageTypeFactoryV5() {
        mKnownImageTypes.put("cast_full_screen_portrait", ImageType.CAST_FULL_SCREEN_PORTRAIT);
        mKnownImageTypes.put("cast_full_screen_landscape", ImageType.CAST_FULL_SCREEN_LANDSCAPE);
        mKnownImageTypes.put("cast_video_thumbnail_16_by_9", ImageType.CAST_THUMBNAIL_16_BY_9);
        mKnownImageTypes.put("tv_rating_large", ImageType.RATING_LARGE);
        mKnownImageTypes.put("tv_rating_mid", ImageType.RATING_MID);
        mKnownImageTypes.put("show_thumbnail_16_by_9", ImageType.SHOW_THUMBNAIL_16_BY_9);
        mKnownImageTypes.put("show_detail_full_screen_portrait", ImageType.SHOW_DETAIL_FULL_SCREEN_PORTRAIT);
        mKnownImageTypes.put("show_detail_full_screen_landscape", ImageType.SHOW_DETAIL_FULL_SCREEN_LANDSCAPE);
        mKnownImageTypes.put("video_thumbnail_16_by_9", ImageType.VIDEO_THUMBNAIL_16_BY_9);
        mKnownImageTypes.put("video_detail_16_by_9", ImageType.VIDEO_DETAIL_16_BY_9);
        mKnownImageTypes.put("featured_full_width", ImageType.FEATURED_FULL_WIDTH);
        mKnownImageTypes.put("featured_full_width_square", ImageType.FEATURED_FULL_WIDTH_SQUARE);
        mKnownImageTypes.put("featured_large_3_16_by_9", ImageType.FEATURED_LARGE_3_16_BY_9);
        mKnownImageTypes.put("featured_medium_16_by_9", ImageType.FEATURED_MEDIUM_16_BY_9);
        mKnownImageTypes.put("featured_small_16_by_9", ImageType.FEATURED_SMALL_16_BY_9);
        mKnownImageTypes.put("featured_full_screen_landscape", ImageType.FEATURED_FULL_SCREEN_LANDSCAPE);
    }

    public Map<String, ImageType> getKnownImageTypes() {
        // ImmutableMap.copyOf returns an unmodifiable snapshot, so callers cannot alter the lookup
        // table through it.
        return ImmutableMap.copyOf(mKnownImageTypes);
    }

    @Override
    public ImageType getImageType(String rawImageType) {
        // Example: video_detail_16_by_9 returns VIDEO_DETAIL_16_BY_9, while Video_Detail_16_by_9
        // or any unlisted key goes to ImageType.getCustom with the raw string.
        return mKnownImageTypes.containsKey(rawImageType) ? mKnownImageTypes.get(rawImageType) : ImageType.getCustom(rawImageType);
    }

}
