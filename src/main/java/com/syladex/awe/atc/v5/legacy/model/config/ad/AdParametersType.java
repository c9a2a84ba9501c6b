/*
 * Names the ad-parameter kinds as string-valued constants; AdParameters stores one, and
 * AdMobAdParameters always passes ADMOB. The protected constructor lets subclasses add further
 * kinds.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * Represents a type of ad parameters.
 */
public class AdParametersType extends ExtendableEnum<String> {

    public static final AdParametersType ADMOB = new AdParametersType("awe.AdMobParameters");
    public static final AdParametersType FREEWHEEL = new AdParametersType("awe.FreeWheel");

    protected AdParametersType(String value) {
        super(value);
    }

}
