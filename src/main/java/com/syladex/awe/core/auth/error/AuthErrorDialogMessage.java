/*
 * Immutable title-and-body pair for an auth error dialog; create() is the only factory and returns
 * the AutoValue_ subclass, which rejects null fields.
 */
package com.syladex.awe.core.auth.error;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthErrorDialogMessage {
    @NonNull
    public abstract String title();

    @NonNull
    public abstract String body();

    public static AuthErrorDialogMessage create(@NonNull String title, @NonNull String body) {
        return new AutoValue_AuthErrorDialogMessage(title, body);
    }
}
