package com.syladex.awe.atc.v5.legacy.model.config.ad.admob;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParametersType;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * DFP-specific parameters.
 */
public class AdMobAdParameters extends AdParameters {

    private String mUnitId;
    /**
     * As a set, it drops repeats. AdSize has no equals, so only the same instance counts as a
     * repeat.
     */
    private HashSet<AdSize> mAdSizes;

    /**
     * Creates a new AdMobAdParameters.
     *
     */
    public AdMobAdParameters(String unitId) {
        super(AdParametersType.ADMOB);
        mAdSizes = Sets.newHashSet();
        mUnitId = unitId;
    }

    /**
     * Returns the unitId for the app.
     */
    public String getUnitId() {
        return mUnitId;
    }

    /**
     * Adds a new AdSize that is supported in the app.
     *
     * @param size The size to add. May be null.
     */
    public AdMobAdParameters addAdSize(AdSize size) {
        // Null sizes are dropped rather than stored.
        if (size != null) {
            mAdSizes.add(size);
        }
        // Returns this so adds can be chained.
        return this;
    }

    /**
     * Returns a list of ad sizes that the app supports.
     */
    public Set<AdSize> getAdSizes() {
        // Read-only view, so later adds still show through it.
        return Collections.unmodifiableSet(mAdSizes);
    }

}
