package com.torlator.awe.view.share.builder;

import android.content.Context;
import android.content.Intent;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

/**
 * ShareIntentBuilder that handles a video queued in the watchlist, i.e. a Video: it shares it as
 * VideoShareIntentBuilder does. Placed after VideoShareIntentBuilder, it only gets Videos when that
 * builder is left out of the list.
 */
public class QueuedVideoShareIntentBuilder implements ShareIntentBuilder {
    private final VideoShareIntentBuilder mVideoShareIntentBuilder = new VideoShareIntentBuilder();

    @Override
    public boolean canBuild(Object data) {
        return data instanceof Video;
    }

    @Override
    public Intent buildShareIntent(Context context, Object data, Object eventData) {
        return mVideoShareIntentBuilder.buildShareIntent(context, data, eventData);
    }
}
