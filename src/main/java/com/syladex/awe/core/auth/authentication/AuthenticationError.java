/*
 * Immutable description of an authentication failure, made through create() from a Reason and a
 * cause code. The concrete value class supplies the accessors, equality and null checks.
 */
package com.syladex.awe.core.auth.authentication;

import android.support.annotation.NonNull;

import com.syladex.awe.core.auth.error.GeneralAuthError;
import com.google.auto.value.AutoValue;

/**
 * An error that occurs with some aspect of the authentication process.
 */
@AutoValue
public abstract class AuthenticationError implements GeneralAuthError {

    public static final String INTERNAL_AUTH_ERROR = "Internal Authentication Error";

    public enum Reason {
        LOGIN_WEB_FAILED_TO_LOAD_PAGE,
        LOGIN_WEB_CONNECTION_TIMED_OUT,
        LOGIN_WEB_MISC_WEB_ERROR,
        LOGIN_WEB_SSL_CERT,
        LOGIN_WEB_SAML_ASSERTION_CONSUMER,
        LOGIN_FAILURE_UNKNOWN,
        LOGIN_FAILURE_INTERNAL_ERROR
    }


    @NonNull
    public abstract Reason reason();

    /**
     * optional
     * @return an empty message by default
     */
    @NonNull
    public String causeMessage() {
        // The concrete class does not override this, so it stays out of equals, hashCode and
        // toString.
        return "";
    }

    @NonNull
    public abstract String causeCode();

    /**
     * Throws NullPointerException if either argument is null, because the concrete constructor
     * checks both.
     */
    public static AuthenticationError create(@NonNull Reason reason, @NonNull String causeCode) {
        return new AutoValue_AuthenticationError(reason, causeCode);
    }
}
