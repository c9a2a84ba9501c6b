/*
 * Lists the TV rating policy kinds, each backed by a string (start, onHour, beginningOfChapter);
 * TvRatingPolicy holds one of these.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public class PolicyType extends ExtendableEnum<String> {

    public static final PolicyType START = new PolicyType("start");
    public static final PolicyType ON_HOUR = new PolicyType("onHour");
    public static final PolicyType BEGINNING_OF_CHAPTER = new PolicyType("beginningOfChapter");

    protected PolicyType(String data) {
        super(data);
    }
}
