package com.syladex.awe.atc.v5.legacy.model.config;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * Represents different sizes for some rating override policy (vanity rating)
 */
public class RatingImage extends ExtendableEnum<String> {

    /**
     * MEDIUM wraps "tv_rating_mid", not "medium"; the protected constructor lets subclasses add
     * sizes.
     */
    public static final RatingImage LARGE = new RatingImage("tv_rating_large");
    public static final RatingImage MEDIUM = new RatingImage("tv_rating_mid");

    protected RatingImage(String data) {
        super(data);
    }
}
