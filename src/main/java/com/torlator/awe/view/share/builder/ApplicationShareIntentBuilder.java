package com.torlator.awe.view.share.builder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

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
        // Throws ClassCastException unless canBuild() returned true for the same data.
        String shareUrl = ((Shareable) data).getShareUrl();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT only exists from API 21, as in VideoShareIntentBuilder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        return intent;
    }
}
