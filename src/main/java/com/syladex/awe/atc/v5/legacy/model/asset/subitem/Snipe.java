/*
 * Pairs a SnipeId with a name; no equals or hashCode is defined, so instances compare by identity.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

public class Snipe {
    private SnipeId mId;
    private String mName;

    public Snipe(SnipeId id, String name) {
        mId = id;
        mName = name;
    }

    public SnipeId getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
