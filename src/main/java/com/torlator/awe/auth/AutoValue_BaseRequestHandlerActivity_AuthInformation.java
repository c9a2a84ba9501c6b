/*
 * Immutable value holding an optional AuthProvider and user id, with equality, hashing and
 * toString based on both fields.
 */
package com.torlator.awe.auth;

import android.support.annotation.Nullable;

import com.syladex.awe.core.auth.AuthProvider;

final class AutoValue_BaseRequestHandlerActivity_AuthInformation extends BaseRequestHandlerActivity.AuthInformation {

    /**
     * Both fields may be null; the constructor stores nulls without checks.
     */
    private final AuthProvider authProvider;
    private final String userId;

    AutoValue_BaseRequestHandlerActivity_AuthInformation(
            @Nullable AuthProvider authProvider,
            @Nullable String userId) {
        this.authProvider = authProvider;
        this.userId = userId;
    }

    @Override
    @Nullable
    public AuthProvider authProvider() {
        return authProvider;
    }

    @Override
    @Nullable
    public String userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "AuthInformation{"
                + "authProvider=" + authProvider + ", "
                + "userId=" + userId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AuthInformation through its accessors, so another implementation
        // with equal fields is equal; a null field matches only a null field.
        if (o instanceof BaseRequestHandlerActivity.AuthInformation) {
            BaseRequestHandlerActivity.AuthInformation that = (BaseRequestHandlerActivity.AuthInformation) o;
            return ((this.authProvider == null) ? (that.authProvider() == null) : this.authProvider.equals(that.authProvider()))
                    && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into h with the multiplier 1000003, using 0 for null. With both
        // fields null, h goes 1 to 1000003, and the second multiplication overflows int to
        // -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (authProvider == null) ? 0 : authProvider.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        return h;
    }

}
