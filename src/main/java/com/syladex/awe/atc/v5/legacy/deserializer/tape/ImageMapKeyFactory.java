package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

/**
 * Factory that generates {@link ImageMapKey} instances from their corresponding string
 * representations.
 *
 */
public interface ImageMapKeyFactory {
    /**
     * Return an {@link ImageMapKey} instance based on the given name.
     *
     * @param name Name of the image map (e.g., background)
     * @return Image map for the given name.
     */
    ImageMapKey getImageMapKey(String name);
}
