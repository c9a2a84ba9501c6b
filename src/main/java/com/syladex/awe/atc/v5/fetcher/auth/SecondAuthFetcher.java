package com.syladex.awe.atc.v5.fetcher.auth;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.auth.CheckAuthenticationResponse;
import com.syladex.awe.atc.v5.model.auth.CheckAuthorizationResponse;
import com.syladex.awe.atc.v5.model.auth.RegisterResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Fetcher for second authentication.
 */
@SuppressWarnings("UnusedReturnValue")
public interface SecondAuthFetcher {

    /**
     * Register for authentication.
     *
     * @param pushToken The push token which can be obtained from first auth infrastructure.
     * @return The register response wrapped in {@link Single}
     */
    Single<RegisterResponse> register(@NonNull String pushToken);

    /**
     * Check authentication.
     *
     * @param pushToken The push token which can be obtained from first auth infrastructure.
     * @return The check response wrapped in {@link Single}.
     */
    Single<CheckAuthenticationResponse> checkAuthentication(@NonNull String pushToken);

    /**
     * Check authorization.
     *
     * @param pushToken The push token which can be obtained from first auth infrastructure.
     * @param mvpdId    The MVPD provider ID that to check for authorization.
     * @return The check response wrapped in {@link Single}
     */
    Single<CheckAuthorizationResponse> checkAuthorization(@NonNull String pushToken, @NonNull String mvpdId);

    /**
     * Deauthenticate.
     *
     * @param pushToken The push token which can be obtained from first auth infrastructure.
     * @return The Completable
     */
    Completable deauthenticate(@NonNull String pushToken);

}
