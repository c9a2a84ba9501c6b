package com.syladex.awe.atc.v5.legacy.model.config.ad;

/**
 * Base class for different ad parameters.
 */
public class AdParameters {

    /**
     * Fixed at construction. Subclasses pass their own constant, as AdMobAdParameters passes
     * ADMOB.
     */
    private AdParametersType mType;

    /**
     * Creates a new AdParameters.
     *
     * @param type Configuration type.
     */
    public AdParameters(AdParametersType type) {
        mType = type;
    }

    /**
     * @return Configuration type.
     */
    public AdParametersType getType() {
        return mType;
    }

}
