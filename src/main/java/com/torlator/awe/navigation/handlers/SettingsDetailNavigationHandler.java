/*
 * Opens the settings detail screen for one fixed action id. It passes the action's title, URL and
 * analytics flag to SettingsDetailActivity.getIntent and starts the resulting intent from the
 * action's context.
 */
package com.torlator.awe.navigation.handlers;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.torlator.awe.navigation.action.SettingsDetailNavigationAction;
import com.torlator.awe.settings.SettingsDetailActivity;
import com.syladex.awe.core.navigation.NavigationAction;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.google.common.base.Objects;

import timber.log.Timber;

public class SettingsDetailNavigationHandler implements NavigationHandler {

    @Override
    public boolean canHandle(@NonNull NavigationAction action) {
        return Objects.equal(action.getId(), 1457104281L);
    }

    @Override
    public void handle(@NonNull NavigationAction action) {
        Timber.v("[handle] action= %s", action);

        // This works only after canHandle has accepted the id; any other action class fails here
        // with ClassCastException.
        SettingsDetailNavigationAction settingsDetailAction = (SettingsDetailNavigationAction) action;
        Intent intent = SettingsDetailActivity.getIntent(action.getContext(),
                settingsDetailAction.getTitle(),settingsDetailAction.getUrl(),
                settingsDetailAction.getAnalyticsFlag());
        action.getContext().startActivity(intent);
    }
}
