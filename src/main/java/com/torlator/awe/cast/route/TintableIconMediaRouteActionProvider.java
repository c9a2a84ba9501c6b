/*
 * Media route action provider that hands out one pre-built route button with a state-dependent
 * tinted icon and no background. The button is created in the constructor, so setPlaybackType can
 * forward the playback mode before the framework asks for the button. Every
 * onCreateMediaRouteButton call returns that same instance.
 */
package com.torlator.awe.cast.route;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.app.MediaRouteButton;

import com.torlator.awe.R;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.uic.utils.TintHelper;

public class TintableIconMediaRouteActionProvider extends MediaRouteActionProvider {
    private TintHelper mTintHelper;

    private LinearHandlingMediaRouteButton mLinearHandlingMediaRouteButton;

    public TintableIconMediaRouteActionProvider(Context context) {
        super(context);
        mTintHelper = IocContainerManager.getInstance().getIocContainer().get(TintHelper.class);
        mLinearHandlingMediaRouteButton = new LinearHandlingMediaRouteButton(context);
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        // Clears the default background so only the remote indicator drawable shows.
        mLinearHandlingMediaRouteButton.setBackground(null);
        // The available, connected and connecting drawables are passed in that order to
        // TintHelper, and its result becomes the remote indicator.
        mLinearHandlingMediaRouteButton.setRemoteIndicatorDrawable(mTintHelper.buildCheckedDrawable(R.drawable.ab_chromecast_available_normal,
                R.drawable.ab_chromecast_connected_normal,
                R.drawable.ab_chromecast_connecting_list));
        return mLinearHandlingMediaRouteButton;
    }

    /**
     * Forwarded to the button without a check, relying on the NonNull contract.
     */
    public void setPlaybackType(@NonNull VideoPlayerPlaybackMode videoPlayerPlaybackMode) {
        mLinearHandlingMediaRouteButton.setVideoPlayerPlaybackMode(videoPlayerPlaybackMode);
    }
}
