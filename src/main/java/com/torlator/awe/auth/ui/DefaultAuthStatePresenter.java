/*
 * Reports whether the user is authenticated and maps login and logout taps to view navigation.
 * loadAuthState asks the agent once for the current state and registers for later changes, and
 * both answers go through onAuthenticationState. attachView must come before loadAuthState for
 * results to be shown. detachView cancels the pending request and unregisters the listener.
 */
package com.torlator.awe.auth.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.authentication.AuthenticationState;
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener;
import com.syladex.awe.core.auth.authentication.AuthenticationStateRequestListener;

/**
 * A presenter that shows the current authentication state and forwards login and logout
 * clicks to the view.
 */
public class DefaultAuthStatePresenter implements AuthStatePresenter,
        AuthenticationStateRequestListener,
        AuthenticationStateChangeListener {

    private final AuthenticationAgent mAuthenticationAgent;

    @Nullable
    private AuthStateView mView;

    public DefaultAuthStatePresenter(AuthenticationAgent authenticationAgent) {
        mAuthenticationAgent = authenticationAgent;
    }

    @Override
    public void loadAuthState() {
        // The one-off request supplies a first value, and the registration keeps the view current
        // after that.
        mAuthenticationAgent.requestAuthenticationState(this);
        mAuthenticationAgent.registerAuthenticationStateChangeListener(this);
    }

    @Override
    public void onLoginClicked() {
        if (mView != null) {
            mView.navigateToLogin();
        }
    }

    @Override
    public void onLogoutClicked() {
        // Logout takes two steps: this only shows the dialog, and onLogoutConfirmed does the
        // navigation.
        if (mView != null) {
            mView.showLogoutDialog();
        }
    }

    @Override
    public void onLogoutConfirmed() {
        if (mView != null) {
            mView.navigateToLogout();
        }
    }

    @Override
    public void attachView(@NonNull AuthStateView view) {
        mView = view;
    }

    @Override
    public void detachView(@NonNull AuthStateView view) {
        mView = null;

        // Cancelling and unregistering means no further state callbacks are requested for this
        // presenter once its view is gone.
        mAuthenticationAgent.cancelRequest(this);
        mAuthenticationAgent.unregisterAuthenticationStateChangeListener(this);
    }

    @Override
    public void onAuthenticationState(AuthenticationState state) {
        if (mView != null) {
            // A null state counts as logged out, so the view gets showAuthState(false).
            boolean authenticated = state != null && state.isAuthenticated();
            mView.showAuthState(authenticated);
        }
    }

    @Override
    public void onAuthenticationStateChange(AuthenticationState state) {
        // Later changes reuse the same handling as the initial request, including the null check.
        onAuthenticationState(state);
    }
}
