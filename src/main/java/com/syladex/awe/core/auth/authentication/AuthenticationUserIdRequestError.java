/*
 * Wraps an int error code for user id requests; any int is accepted, not only
 * CODE_NOT_AUTHENTICATED.
 */
package com.syladex.awe.core.auth.authentication;

public class AuthenticationUserIdRequestError {

    /**
     * Raised when not authenticated
     */
    public static final int CODE_NOT_AUTHENTICATED = 0;

    private int mCode;

    public AuthenticationUserIdRequestError(int code) {
        mCode = code;
    }

    public int getErrorCode() {
        return mCode;
    }
}
