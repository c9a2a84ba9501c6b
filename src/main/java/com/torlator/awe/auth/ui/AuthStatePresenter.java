package com.torlator.awe.auth.ui;

import com.syladex.awe.core.mvp.MvpPresenter;

/**
 * A presenter for handling the authentication state.
 */
public interface AuthStatePresenter extends MvpPresenter<AuthStateView> {

    /**
     * Asks for the current state once, then keeps listening for changes until the view is
     * detached.
     */
    void loadAuthState();

    /**
     * Called when the user asks to log in.
     */
    void onLoginClicked();

    /**
     * Called when the user asks to log out.
     */
    void onLogoutClicked();

    /**
     * Called once the user has confirmed the logout.
     */
    void onLogoutConfirmed();

}
