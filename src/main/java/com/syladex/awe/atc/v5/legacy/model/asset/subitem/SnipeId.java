/*
 * Open set of snipe identifiers built on ExtendableEnum: ten predefined constants cover common
 * string values, and getCustom wraps any other string.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public class SnipeId extends ExtendableEnum<String> {

    public static final SnipeId ON_NOW = new SnipeId("onNow");
    public static final SnipeId ON_NEXT = new SnipeId("onNext");
    public static final SnipeId TRENDING = new SnipeId("trending");
    public static final SnipeId PREMIERE = new SnipeId("premiere");
    public static final SnipeId NEW = new SnipeId("new");
    public static final SnipeId LATEST_EPISODE = new SnipeId("latestEpisode");
    public static final SnipeId SEASON_PREMIERE = new SnipeId("seasonPremiere");
    public static final SnipeId SERIES_PREMIERE = new SnipeId("seriesPremiere");
    public static final SnipeId SEASON_FINALE = new SnipeId("seasonFinale");
    public static final SnipeId SERIES_FINALE = new SnipeId("seriesFinale");

    protected SnipeId(String value) {
        super(value);
    }

    /**
     * Builds a fresh instance on every call, even for a value that matches a constant such as
     * "onNow", so == against the constants is false for the returned object.
     */
    public static SnipeId getCustom(String value) {
        return new SnipeId(value);
    }
}
