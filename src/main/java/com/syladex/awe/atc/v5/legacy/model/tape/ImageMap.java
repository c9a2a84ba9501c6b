/*
 * Pairs an image map key with an image type using Android's Pair, so first holds the key and
 * second the type.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import android.util.Pair;

import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;

public class ImageMap extends Pair<ImageMapKey, ImageType> {
    public ImageMap(ImageMapKey key, ImageType type) {
        super(key, type);
    }
}
