/*
 * A fixed set of platforms, each carrying the lower-case string that getValue returns.
 */
package com.syladex.awe.atc.v5.legacy;

public enum Platform {
    IOS("ios"),
    ANDROID("android"),
    AMAZON("amazon"),
    TVOS("tvos");

    private final String mValue;

    private Platform(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
