/*
 * Routes two navigation action ids to authentication screens. canHandle accepts either id, and
 * handle picks the login or logout intent from the injected AuthenticationAgent based on the
 * action's concrete class, then starts it from the action's own context.
 */
package com.torlator.awe.navigation.handlers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torlator.awe.navigation.action.LoginNavigationAction;
import com.torlator.awe.navigation.action.LogoutNavigationAction;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.navigation.NavigationAction;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.google.common.base.Objects;

import timber.log.Timber;

public class AuthenticationNavigationHandler implements NavigationHandler {

    /**
     * Supplies both the authentication and deauthentication activity intents; assigned once in the
     * constructor.
     */
    private final AuthenticationAgent mAuthenticationAgent;

    public AuthenticationNavigationHandler(AuthenticationAgent agent) {
        mAuthenticationAgent = agent;
    }

    @Override
    public boolean canHandle(@NonNull NavigationAction action) {
        // Objects.equal tolerates a null on either side and returns false rather than throwing.
        return Objects.equal(action.getId(), 1441366129L) ||
                Objects.equal(action.getId(), 1441628429L);
    }

    @Override
    public void handle(@NonNull NavigationAction action) {
        Timber.v("[handle] action= %s", action);
        Context context = action.getContext();
        // The class test, not the id, picks the intent, so an accepted action of neither class
        // starts nothing.
        if (action instanceof LoginNavigationAction) {
            context.startActivity(mAuthenticationAgent.getAuthenticationActivityIntent(context));
        } else if (action instanceof LogoutNavigationAction) {
            context.startActivity(mAuthenticationAgent.getDeauthenticationActivityIntent(context));
        }
    }
}
