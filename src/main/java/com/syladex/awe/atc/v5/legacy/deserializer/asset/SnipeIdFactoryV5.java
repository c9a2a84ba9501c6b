/*
 * Maps snipe id strings from feed JSON to SnipeId values. The constructor fills a fixed table of
 * ten known keys. buildSnipeId returns the matching constant, or for any other string a custom
 * SnipeId made from the raw id. The table is a protected, mutable map that getKnownSnipeIds
 * returns, so entries put through it change later lookups.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.subitem.SnipeId;
import com.google.common.collect.Maps;

import java.util.Map;

import timber.log.Timber;

public class SnipeIdFactoryV5 implements SnipeIdFactory {

    protected Map<String, SnipeId> mKnownSnipeIds = Maps.newHashMap();

    public SnipeIdFactoryV5() {
        mKnownSnipeIds.put("onNow", SnipeId.ON_NOW);
        mKnownSnipeIds.put("onNext", SnipeId.ON_NEXT);
        mKnownSnipeIds.put("trending", SnipeId.TRENDING);
        mKnownSnipeIds.put("premiere", SnipeId.PREMIERE);
        mKnownSnipeIds.put("new", SnipeId.NEW);
        mKnownSnipeIds.put("latestEpisode", SnipeId.LATEST_EPISODE);
        mKnownSnipeIds.put("seasonPremiere", SnipeId.SEASON_PREMIERE);
        mKnownSnipeIds.put("seriesPremiere", SnipeId.SERIES_PREMIERE);
        mKnownSnipeIds.put("seasonFinale", SnipeId.SEASON_FINALE);
        mKnownSnipeIds.put("seriesFinale", SnipeId.SERIES_FINALE);
    }

    public Map<String, SnipeId> getKnownSnipeIds() {
        return mKnownSnipeIds;
    }

    @Override
    public SnipeId buildSnipeId(String id) {
        final SnipeId retSnipeId;
        // Lookup is an exact, case-sensitive HashMap match, so "OnNow" misses and becomes a custom
        // id.
        if (mKnownSnipeIds.containsKey(id)) {
            retSnipeId = mKnownSnipeIds.get(id);
        } else {
            Timber.v("unknown snipe id: custom snipe id being created for %s", id);
            retSnipeId = SnipeId.getCustom(id);
        }

        return retSnipeId;
    }
}
