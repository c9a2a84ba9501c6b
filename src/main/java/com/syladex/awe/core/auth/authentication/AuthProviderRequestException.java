package com.syladex.awe.core.auth.authentication;

import com.google.common.base.MoreObjects;

/**
 * Code-only exception whose code is one of the CODE_ constants below.
 */
public class AuthProviderRequestException extends Exception {

    /**
     * Raised when the load of the mvpd request failed.
     */
    public static final int CODE_MVPD_LIST_LOAD_FAILED = 0;

    /**
     * Raised when the authentication provider does not exists in ATC network configuration.
     */
    public static final int CODE_MVPD_NOT_EXISTS_IN_ATC = 1;

    private int mCode;

    /**
     * No message is passed to Exception, so getMessage() returns null. Use getErrorCode(), or
     * toString(), which prints e.g. AuthProviderRequestException{code=1}.
     */
    public AuthProviderRequestException(int code) {
        mCode = code;
    }

    public int getErrorCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("code", mCode)
                .toString();
    }
}
