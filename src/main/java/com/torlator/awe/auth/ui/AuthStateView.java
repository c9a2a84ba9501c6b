package com.torlator.awe.auth.ui;

import android.support.annotation.UiThread;

import com.syladex.awe.core.mvp.MvpView;

/**
 * A view for showing the authentication state.
 */
public interface AuthStateView extends MvpView {

    /**
     * Receives true only when a non-null state reports that the user is authenticated.
     */
    @UiThread
    void showAuthState(boolean authenticated);

    /**
     * Shows the logout dialog.
     */
    @UiThread
    void showLogoutDialog();

    /**
     * Navigates to the login screen.
     */
    @UiThread
    void navigateToLogin();

    /**
     * Navigates to the logout screen.
     */
    @UiThread
    void navigateToLogout();

}
