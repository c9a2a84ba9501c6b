/*
 * Callbacks for a user id request: a non-null id string on success, or an error object otherwise.
 */
package com.syladex.awe.core.auth.authentication;

import android.support.annotation.NonNull;

/**
 * Listener for to provide unique id.
 */
public interface AuthenticationUserIdRequestListener {

    void onReceiveUserId(@NonNull String authUserId);

    void onUserIdRequestError(@NonNull AuthenticationUserIdRequestError error);
}
