/*
 * Opens the cast screen for one fixed action id. handle casts the action to
 * ChromecastNavigationAction and starts CastActivity only when its tag matches; otherwise it logs
 * a warning.
 */
package com.torlator.awe.navigation.handlers;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.torlator.awe.cast.ui.CastActivity;
import com.torlator.awe.navigation.action.ChromecastNavigationAction;
import com.syladex.awe.core.navigation.NavigationAction;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.google.common.base.Objects;

import timber.log.Timber;

/**
 * Handles loading the chrome cast screen
 */
public class ChromecastNavigationHandler implements NavigationHandler {

    @Override
    public boolean canHandle(@NonNull NavigationAction action) {
        return Objects.equal(action.getId(), 1441358141L);
    }

    @Override
    public void handle(@NonNull NavigationAction action) {
        Timber.v("[handle] action= %s", action);

        // The cast relies on canHandle having matched first; an action of another class would
        // throw ClassCastException.
        ChromecastNavigationAction ccAction = (ChromecastNavigationAction) action;

        // The comparison ignores case, so "chromecast_player" also matches; a null tag would throw
        // NullPointerException here.
        if (ccAction.getTag().equalsIgnoreCase("CHROMECAST_PLAYER")) {
            final Intent intent = new Intent(action.getContext(), CastActivity.class);
            action.getContext().startActivity(intent);
        } else {
            Timber.w("Tag (%s) unhandled!", ccAction.getTag());
        }
    }
}
