/*
 * Matches share targets whose package name contains "com.twitter", for example
 * "com.twitter.android", with the constructor's priority; null never matches.
 */
package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

public class TwitterIntentPrioritizer extends BaseShareIntentPrioritizer {
    public TwitterIntentPrioritizer(int priority) {
        super(priority);
    }

    @Override
    public boolean apply(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName != null && packageName.contains("com.twitter");
    }
}
