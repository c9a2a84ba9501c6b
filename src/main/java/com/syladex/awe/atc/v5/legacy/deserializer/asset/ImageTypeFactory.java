/*
 * Maps a raw image key from a response to an ImageType.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;

public interface ImageTypeFactory {
    ImageType getImageType(String key);
}
