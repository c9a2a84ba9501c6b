/*
 * Streams the latest authentication provider from the agent to an attached view and turns logo
 * clicks into a request to open the provider's redirect link. attachView subscribes and detachView
 * clears the subscriptions, so updates reach the view only between those two calls.
 */
package com.torlator.awe.auth.ui;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.utils.AuthUtilsKt;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * A presenter for showing the most recently used login provider.
 *
 * Subscribes to receive the most recently used {@link AuthProvider} and when the
 * {@link #onProviderClicked(AuthProvider)} method is called it asks the view to launch the
 * url defined in {@link AuthProvider#getLogoClickRedirectUrl()}
 */
public class DefaultAuthProviderPresenter implements AuthProviderPresenter {

    private final AuthenticationAgent mAuthenticationAgent;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Nullable
    private AuthProviderView mView;

    public DefaultAuthProviderPresenter(AuthenticationAgent authenticationAgent) {
        mAuthenticationAgent = authenticationAgent;
    }

    @Override
    public void onProviderClicked(@Nullable AuthProvider provider) {
        Timber.v("[onProviderClicked]: PROVIDER: %s", provider);
        // A null view, a null provider, or a null or empty redirect URL makes the click a no-op;
        // only a non-empty URL is parsed and handed to the view.
        if (mView != null && provider != null) {
            String clickRedirectUrl = provider.getLogoClickRedirectUrl();
            if (!Strings.isNullOrEmpty(clickRedirectUrl)) {
                Uri uri = Uri.parse(clickRedirectUrl);
                mView.launchProviderUri(uri);
            }
        }
    }

    @Override
    public void attachView(@NonNull AuthProviderView view) {
        mView = view;

        Disposable disposable = AuthUtilsKt.getAuthProvider(mAuthenticationAgent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAuthProviderUpdated, Timber::w);

        mDisposables.add(disposable);
    }

    @Override
    public void detachView(@NonNull AuthProviderView view) {
        mView = null;
        // clear disposes the current subscriptions but keeps the container usable, so the same
        // presenter can be attached again.
        mDisposables.clear();
    }

    protected void onAuthProviderUpdated(@NonNull Optional<AuthProvider> authProviderOptional) {
        // Guards against an emission already queued on the main thread when the view was detached.
        if (mView != null) {
            mView.showAuthProvider(authProviderOptional);
        }
    }
}
