/*
 * Callback pair for an authentication provider request. Success delivers a non-null AuthProvider,
 * and failure delivers an AuthProviderRequestException carrying its error code.
 */
package com.syladex.awe.core.auth.authentication;

import android.support.annotation.NonNull;

import com.syladex.awe.core.auth.AuthProvider;

/**
 * Listener for to provide Authentication Provider.
 */
public interface AuthProviderRequestListener {

    void onReceiveAuthenticationProvider(@NonNull AuthProvider authProvider);

    void onAuthenticationProviderRequestFailed(@NonNull AuthProviderRequestException exception);
}
