package com.syladex.awe.atc.v5.legacy.model.asset;

/**
 * Collection of image types, each mapped to their associated URL.
 */
public class ImageSet extends BaseImageSet<ImageType> {
}
