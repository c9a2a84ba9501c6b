/*
 * Builder for Ad that carries one AdParameters value. build() passes the builder itself to the Ad
 * constructor, so set the parameters first; each call yields a new Ad.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;

public class AdBuilder extends BaseAssetBuilder<Ad> {

    private AdParameters mAdParameters;

    public void setAdParameters(final AdParameters adParameters) {
        mAdParameters = adParameters;
    }

    public AdParameters getAdParameters() {
        return mAdParameters;
    }

    @Override
    public Ad build() {
        return new Ad(this);
    }
}
