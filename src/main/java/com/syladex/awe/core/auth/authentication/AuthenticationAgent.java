package com.syladex.awe.core.auth.authentication;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Each cancelRequest overload is picked by listener type. Pass the same listener instance that was
 * given to the matching request call.
 */
public interface AuthenticationAgent {

    /**
     * Interface method for the AWEApplication to know if there is authentications support.
     *
     * @return true if we support authentication from this provider plugin, false otherwise.
     */
    boolean isAuthenticationSupported();

    /**
     * Interface method for registering a listener for auth state changes not initiated by the application.
     * These could be session timeout changes for example.
     * @param listener The auth state change listener.
     */
    void registerAuthenticationStateChangeListener(AuthenticationStateChangeListener listener);

    /**
     * Interface method for unregistering  listener for auth state changes not initiated by the application.
     * These could be session timeout changes for example.  This unregisters a previous
     * {@link #registerAuthenticationStateChangeListener(AuthenticationStateChangeListener)} call
     * @param listener The auth state change listener.
     */
    void unregisterAuthenticationStateChangeListener(AuthenticationStateChangeListener listener);

    /**
     * Interface method for the AWEApplication to request authentication state.
     *
     * @param listener The AuthenticationStateRequestListener.
     *                 Callers will not be given a result object that represents failure of any kind.
     *                 The listener will receive either the authenticated result object
     *                 or the unauthenticated result object.
     */
    void requestAuthenticationState(@NonNull AuthenticationStateRequestListener listener);

    /**
     * Interface method for the AWEApplication to request UserId.
     *
     * @param callback The AuthenticationUserIdRequestListener.
     */
    void requestUserId(@NonNull AuthenticationUserIdRequestListener callback);

    /**
     * Interface method for the AWEApplication to request Authentication Provider
     * @param callback The AuthProviderRequestListener.
     */
    void requestAuthProvider(@NonNull AuthProviderRequestListener callback);
    
    /**
     * Cancel a previously issued request.
     *
     * @param listener The AuthenticationUserIdRequestListener you want to cancel
     */
    void cancelRequest(@NonNull AuthenticationUserIdRequestListener listener);

    /**
     * Cancel a previously issued request.
     *
     * @param listener The AuthenticationStateRequestListener you want to cancel
     */
    void cancelRequest(@NonNull AuthenticationStateRequestListener listener);

    /**
     * Cancel a previously issued request.
     *
     * @param listener The AuthProviderRequestListener you want to cancel
     */
    void cancelRequest(@NonNull AuthProviderRequestListener listener);

    /**
     * The Intent used to start the Authentication Activity.
     *
     * @param context The Android context.
     * @return The intent used to start the Authentication UI.
     */
    @Nullable Intent getAuthenticationActivityIntent(Context context);

    /**
     * The Intent used to start the Deauthentication Activity.
     *
     * @return The intent used to start the Deauthentication UI.
     */
    @Nullable Intent getDeauthenticationActivityIntent(Context context);

    /**
     * This result is returned to {@link android.app.Activity#onActivityResult(int, int, Intent)} if a user successfully completes authentication.
     */
    int RESULT_LOGIN_SUCCESS = 1133221;

    /**
     * This result is returned to {@link android.app.Activity#onActivityResult(int, int, Intent)} if a user unintentionally fails authentication.
     * Note that this is not returned when the user manually cancels authentication.
     */
    int RESULT_LOGIN_FAILED = 1133222;

    /**
     * This result is returned if the user manually cancels authentication.
     */
    int RESULT_LOGIN_CANCELED = 1133223;
}
