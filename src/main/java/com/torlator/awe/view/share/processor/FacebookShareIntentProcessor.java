/*
 * Replaces the share intent for packages containing "com.facebook.katana" with a plain-text
 * ACTION_SEND aimed directly at the chosen activity and carrying only a URL. The URL comes from a
 * Shareable's getShareUrl. If the data is not Shareable, or its URL is null or empty, the default
 * URL fixed at construction is used instead. The incoming intent is never read.
 */
package com.torlator.awe.view.share.processor;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.syladex.awe.atc.v5.legacy.model.extra.Shareable;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class FacebookShareIntentProcessor implements ShareIntentProcessor {

    private final String mDefaultShareUrl;

    public FacebookShareIntentProcessor(String defaultShareUrl) {
        // Rejecting a null or empty default here means process always has a usable URL to fall
        // back to.
        Preconditions.checkArgument(!TextUtils.isEmpty(defaultShareUrl), "Must provide a default share URL");
        mDefaultShareUrl = defaultShareUrl;
    }

    @Override
    public boolean canProcess(ResolveInfo info) {
        return info.activityInfo.packageName != null && info.activityInfo.packageName.contains("com.facebook.katana");
    }

    @Override
    public Intent process(ResolveInfo resolveInfo, Intent intent, Object associatedData) {
        String url;
        if (associatedData instanceof Shareable) {
            url = ((Shareable) associatedData).getShareUrl();
        } else {
            url = null;
        }

        // A Shareable with an empty URL also falls back to the default and logs a warning.
        if (TextUtils.isEmpty(url)) {
            Timber.w("Shared Object either does not implements Shareable or does not have a valid url. Object: %s", associatedData);
            url = mDefaultShareUrl;
        }

        String packageName = resolveInfo.activityInfo.packageName;
        String className = resolveInfo.activityInfo.name;
        // Setting the exact component makes the intent explicit, so it opens only the activity
        // that was picked.
        ComponentName component = new ComponentName(packageName, className);
        Intent newIntent = new Intent(Intent.ACTION_SEND);

        newIntent.setComponent(component);
        newIntent.setType("text/plain");
        // Only the URL is sent; extras and the type of the original intent are not carried over.
        newIntent.putExtra(Intent.EXTRA_TEXT, url);

        return newIntent;
    }
}
