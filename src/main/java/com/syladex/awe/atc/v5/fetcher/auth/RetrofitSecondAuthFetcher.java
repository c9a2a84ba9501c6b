/*
 * Implements the second-auth calls by passing each push token, with the brand and device class
 * held by the base fetcher, to the shared v5 service and returning its Single or Completable
 * directly. The constructor must run first, because every method reads brand and device class back
 * through the base-class getters. No method adds its own null check or transformation.
 */
package com.syladex.awe.atc.v5.fetcher.auth;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.auth.CheckAuthenticationResponse;
import com.syladex.awe.atc.v5.model.auth.CheckAuthorizationResponse;
import com.syladex.awe.atc.v5.model.auth.RegisterRequest;
import com.syladex.awe.atc.v5.model.auth.RegisterResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Fetcher implementation for the second auth service.
 */
public class RetrofitSecondAuthFetcher extends AbstractV5Fetcher implements SecondAuthFetcher {

    public RetrofitSecondAuthFetcher(
            @NonNull AtcClientV5Service service,
            @NonNull String brand,
            @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<RegisterResponse> register(
            @NonNull String pushToken) {
        // Only registration packs the token and device class into one request object built by
        // RegisterRequest.create. The other calls pass them as separate arguments.
        return getService().register(
                getBrand(),
                RegisterRequest.create(pushToken, getDeviceClass()));
    }

    @Override
    public Single<CheckAuthenticationResponse> checkAuthentication(
            @NonNull String pushToken) {
        return getService().checkAuthentication(
                getBrand(),
                pushToken,
                getDeviceClass());
    }

    @Override
    public Single<CheckAuthorizationResponse> checkAuthorization(
            @NonNull String pushToken,
            @NonNull String mvpdId) {
        // The service takes the MVPD ID before the push token, the reverse of this method's
        // parameter order, so keep the two swapped when editing.
        return getService().checkAuthorization(
                getBrand(),
                mvpdId,
                pushToken,
                getDeviceClass());
    }

    @Override
    public Completable deauthenticate(
            @NonNull String pushToken) {
        return getService().deauthenticate(
                getBrand(),
                pushToken,
                getDeviceClass());
    }

}
