/*
 * Shares the application object when it also implements Shareable, passing its share URL to
 * VideoShareIntentBuilder.newSendIntent.
 */
package com.torlator.awe.view.share.builder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.syladex.awe.atc.v5.legacy.model.extra.Shareable;

/**
 * ShareIntentBuilder that handles the application itself: it shares the application's share URL.
 */
public class ApplicationShareIntentBuilder implements ShareIntentBuilder {
    @Override
    public boolean canBuild(Object data) {
        return data instanceof Application && data instanceof Shareable;
    }

    @Override
    public Intent buildShareIntent(Context context, Object data, Object eventData) {
        // Call only after canBuild returned true, or this cast throws ClassCastException; context
        // and eventData go unused.
        String shareUrl = ((Shareable) data).getShareUrl();
        return VideoShareIntentBuilder.newSendIntent(shareUrl);
    }
}
