/*
 * Shares a watch-history entry by unwrapping the ProgressVideo into its video and handing it to a
 * private VideoShareIntentBuilder, so history entries share as plain videos do.
 */
package com.torlator.awe.view.share.builder;

import android.content.Context;
import android.content.Intent;

import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;

/**
 * ShareIntentBuilder that handles a video of the watch history: it shares the video.
 */
public class HistoryShareIntentBuilder implements ShareIntentBuilder {
    private final VideoShareIntentBuilder mVideoShareIntentBuilder = new VideoShareIntentBuilder();

    @Override
    public boolean canBuild(Object data) {
        return data instanceof ProgressVideo;
    }

    @Override
    public Intent buildShareIntent(Context context, Object data, Object eventData) {
        // Call only after canBuild returned true, or this cast throws; eventData passes through
        // unchanged.
        return mVideoShareIntentBuilder.buildShareIntent(context, ((ProgressVideo) data).video(), eventData);
    }
}
