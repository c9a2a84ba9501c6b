package com.syladex.awe.core.auth.error;

import android.support.annotation.NonNull;

/**
 * An auth provider error, described by a stable code for logic and a message for debugging.
 */
public interface GeneralAuthError {
    /**
     * Empty-string placeholders for a missing message or code, because both accessors must return
     * non-null.
     */
    String CAUSE_MESSAGE_EMPTY = "";
    String CAUSE_CODE_EMPTY = "";

    /**
     * A human readable code intended to be an identification that remains static for a particular error for a particular provider.
     * For example, it would be useful for code handling an error to ask "Is the cause of the error a network issue?" against this code
     * i.e. something like <code>isNetworkError(causeCode())</code>
     *
     * @return a human readable code identifying the error.
     */
    @NonNull
    String causeCode();

    /**
     * An error message to describe the cause of the error in more detail - this should aid with debugging the error.
     *
     * An example would be an HTTP response status line.
     *
     * @return A human readable error message describing the cause
     */
    @NonNull
    String causeMessage();
}
