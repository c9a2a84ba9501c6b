/*
 * Names five places in the app where ads can appear. AdMobAdProvider uses them as keys for its
 * ad-unit and callback maps. The protected constructor lets subclasses define extra locations.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * Represents a location in the app where ads show.
 */
public class AppLocation extends ExtendableEnum<String> {

    public static final AppLocation LAUNCH = new AppLocation("LAUNCH");
    public static final AppLocation HOME = new AppLocation("HOME");
    public static final AppLocation SHOW_LIST = new AppLocation("SHOW_LIST");
    public static final AppLocation SHOW = new AppLocation("SHOW");
    public static final AppLocation EPISODE = new AppLocation("EPISODE");

    protected AppLocation(String value) {
        super(value);
    }

}
