/*
 * Obtains an AuthProvider from the AuthenticationAgent on the first request and caches it, so
 * later requests are answered at once from the cache. The agent reports back through one shared
 * listener that stores the provider and delivers it to all waiting listeners, or fails them all if
 * the agent's request errors.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.auth.authentication.AuthProviderRequestException;
import com.syladex.awe.core.auth.authentication.AuthProviderRequestListener;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;

import timber.log.Timber;

public class DefaultAuthProviderInstanceProvider extends BaseInstanceProvider<AuthProvider> implements AuthProviderInstanceProvider {

    @Nullable
    private AuthProvider mProvider;

    private final AuthenticationAgent mAuthenticationAgent;

    public DefaultAuthProviderInstanceProvider(AuthenticationAgent authenticationAgent) {
        mAuthenticationAgent = authenticationAgent;
    }

    private AuthProviderRequestListener mAuthProviderRequestListener = new AuthProviderRequestListener() {

        @Override
        public void onReceiveAuthenticationProvider(AuthProvider provider) {
            Timber.v("[onReceiveAuthenticationProvider]: PROVIDER: %s", provider);
            mProvider = provider;
            deliverInstance(mProvider);
        }


        @Override
        public void onAuthenticationProviderRequestFailed(AuthProviderRequestException authException) {
            Timber.v(authException, "[onAuthenticationProviderRequestFailed]: ERROR");
            failed();
        }
    };

    /**
     * While no provider is cached, every call starts another agent request; the listener is
     * registered first so it is already in the set if the answer comes back synchronously.
     */
    @Override
    public void requestInstance(@NonNull InstanceProviderListener<AuthProvider> listener) {
        super.requestInstance(listener);
        if (mProvider == null) {
            mAuthenticationAgent.requestAuthProvider(mAuthProviderRequestListener);
        } else {
            deliverInstance(mProvider);
        }
    }

}
