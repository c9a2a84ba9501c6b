/*
 * Holds whether an item needs authorization and the id to authorize with; the constructor sets
 * both fields and nothing in the class changes them afterwards.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

import com.google.common.base.MoreObjects;

public class AuthInfo {
    private boolean mRequiresAuth;
    private String mAuthId;

    /**
     * authId is stored exactly as given, null included.
     */
    public AuthInfo(boolean requiresAuth, String authId) {
        mRequiresAuth = requiresAuth;
        mAuthId = authId;
    }

    public boolean requiresAuth() {
        return mRequiresAuth;
    }

    public String getAuthId() {
        return mAuthId;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mRequiresAuth", mRequiresAuth)
                .add("mAuthId", mAuthId)
                .toString();
    }
}
