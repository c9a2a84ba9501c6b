/*
 * Key type with one predefined BACKGROUND value, plus custom keys built from any string through
 * getCustom.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public class ImageMapKey extends ExtendableEnum<String> {
    public static final ImageMapKey BACKGROUND =  new ImageMapKey("BACKGROUND");

    protected ImageMapKey(final String key) {
        super(key);
    }

    /**
     * Builds a new key on each call, wrapping the given string.
     */
    public static ImageMapKey getCustom(final String id) {
        return new ImageMapKey(id);
    }
}
