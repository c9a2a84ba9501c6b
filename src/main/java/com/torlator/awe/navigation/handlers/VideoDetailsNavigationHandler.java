/*
 * Opens the video details screen for one fixed action id. It builds an intent from the action's
 * video asset id and starts it from the action's own context.
 */
package com.torlator.awe.navigation.handlers;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.torlator.awe.VideoDetailsActivity;
import com.torlator.awe.navigation.action.VideoDetailsNavigationAction;
import com.syladex.awe.core.navigation.NavigationAction;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.google.common.base.Objects;

import timber.log.Timber;

/**
 * Handles loading video details.
 */
public class VideoDetailsNavigationHandler implements NavigationHandler {
    @Override
    public boolean canHandle(@NonNull NavigationAction action) {
        return Objects.equal(action.getId(), 1441353746L);
    }

    @Override
    public void handle(@NonNull NavigationAction action) {
        Timber.v("[handle] action= %s", action);

        // The downcast depends on canHandle having matched first; another action class carrying
        // this id would throw ClassCastException.
        VideoDetailsNavigationAction videoDetailsAction = (VideoDetailsNavigationAction) action;

        Intent intent = VideoDetailsActivity.newIntent(action.getContext(),
                videoDetailsAction.getVideoAssetId());
        action.getContext().startActivity(intent);
    }
}
