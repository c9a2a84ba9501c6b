package com.syladex.awe.atc.v5.legacy.model.config.ad.admob;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

/**
 * Represents a wrapper for ad units.
 *
 */
public class AdUnit {

    /**
     * This is the same marker string as AdCallback.EXP_SHOW_NAME.
     */
    private static final String EXP_SHOW_NAME = "#{SHOW_NAME}";

    private String mAdMobAdUnitId;
    private List<AdSize> mAdSizes = Lists.newArrayList();

    /**
     * Creates a new ad unit wrapper.
     *
     * @param adMobAdUnitId
     *            Ad unit id for ad type ( Banners, Interstitial, Native Ad)
     */
    public AdUnit(String adMobAdUnitId) {
        mAdMobAdUnitId = adMobAdUnitId;
    }

    /**
     * Returns the AdMob ad unit id as configured, without a show name inserted.
     */

    public String getAdMobId() {
        return mAdMobAdUnitId;
    }

    /**
     * Returns AdMob Ad unit id associated with show.
     */
    public String getAdMobIdForShow(String showName) {
        // Replaces every occurrence of the marker. An id without it comes back unchanged, and a
        // null showName throws.
        return mAdMobAdUnitId.replace(EXP_SHOW_NAME, showName);
    }

    /**
     * Adds a new AdSize to the AdUnit.
     *
     * @param size The size to add. May be null.
     */
    public void addAdSize(AdSize size) {
        // Unlike AdMobAdParameters.addAdSize, this stores null and keeps duplicates.
        mAdSizes.add(size);
    }

    /**
     * Returns a list of ad sizes that the unitId supports.
     */
    public List<AdSize> getAdSizes() {
        return Collections.unmodifiableList(mAdSizes);
    }
}
