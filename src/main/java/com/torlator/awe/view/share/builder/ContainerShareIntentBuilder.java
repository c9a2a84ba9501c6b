package com.torlator.awe.view.share.builder;

import android.content.Context;
import android.content.Intent;

import com.torlator.awe.R;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;

/**
 * ShareIntentBuilder that handles containers (shows and movies).
 */
public class ContainerShareIntentBuilder implements ShareIntentBuilder {
    @Override
    public boolean canBuild(Object data) {
        return data instanceof BaseContainer;
    }

    @Override
    public Intent buildShareIntent(Context context, Object data, Object eventData) {
        // Throws ClassCastException unless canBuild() returned true for the same data.
        BaseContainer container = (BaseContainer) data;
        String title = container.getGeneralInfo().getTitle();
        // The same message as for a single video, built around the container's title.
        String sharingMessage = context.getString(R.string.awe_share_message_video_asset, title);
        return VideoShareIntentBuilder.newSendIntent(sharingMessage);
    }
}
