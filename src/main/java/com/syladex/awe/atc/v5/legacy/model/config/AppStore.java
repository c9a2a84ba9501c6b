/*
 * Declares the app store constants PLAY and AMAZON; the protected constructor lets subclasses add
 * further constants.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public class AppStore extends ExtendableEnum<String> {
    public static final AppStore PLAY = new AppStore("PLAY");
    public static final AppStore AMAZON = new AppStore("AMAZON");

    protected AppStore(String data) {
        super(data);
    }
}
