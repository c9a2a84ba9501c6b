/*
 * Resolves image map names to ImageMapKey values, returning the predefined BACKGROUND key for
 * "background" and a custom key built from the name for anything else.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.google.common.collect.Maps;

import java.util.Map;

import timber.log.Timber;

public class ImageMapKeyFactoryV5 implements ImageMapKeyFactory {
    /**
     * Name-to-key table seeded in the constructor; because the field is protected, subclasses can
     * add their own entries.
     */
    protected Map<String, ImageMapKey> mKnownImageMapKeys;

    //
    // Construction
    //

    public ImageMapKeyFactoryV5() {
        mKnownImageMapKeys = Maps.newHashMap();
        mKnownImageMapKeys.put("background", ImageMapKey.BACKGROUND);
    }

    //
    // ImageMapKeyFactory Implementation
    //

    @Override
    public ImageMapKey getImageMapKey(String name) {
        ImageMapKey imageMapKey = null;
        // Lookup is case-sensitive, so "Background" would not match and falls through to a custom
        // key.
        if (mKnownImageMapKeys.containsKey(name)) {
            imageMapKey = mKnownImageMapKeys.get(name);
        } else {
            Timber.v("unknown ImageMapKey: custom ImageMapKey being created for %s", name);
            imageMapKey = ImageMapKey.getCustom(name);
        }

        return imageMapKey;
    }
}
