/*
 * Checked exception that describes an authorization failure by its Source plus a cause code and a
 * message. Instances are made through builder(), and the concrete class supplies value equality
 * and text.
 */
package com.syladex.awe.core.auth.authorization;

import android.support.annotation.NonNull;

import com.syladex.awe.core.auth.error.GeneralAuthError;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthorizationException extends Exception implements GeneralAuthError {

    public enum Source {
        AWE_INTERNAL, AUTHORIZATION_AGENT, TOKENIZER
    }

    @NonNull
    public abstract Source source();

    /**
     * optional
     * @return code or name associated with the error
     */
    @NonNull
    public abstract String causeCode();

    /**
     * Optional
     * @return more detail for the error
     */
    @NonNull
    public abstract String causeMessage();


    /**
     * Presets causeCode and causeMessage to empty strings, so a caller has to set only source
     * before build().
     */
    public static Builder builder() {
        return new AutoValue_AuthorizationException.Builder()
                .causeCode("")
                .causeMessage("");
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder source(@NonNull Source source);

        public abstract Builder causeCode(@NonNull String code);

        public abstract Builder causeMessage(@NonNull String message);

        public abstract AuthorizationException build();
    }

    /**
     * Redeclared abstract so that the concrete class must supply its own toString instead of
     * inheriting Throwable's.
     */
    @Override
    public abstract String toString();
}
