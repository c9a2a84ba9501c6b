/*
 * Matches share targets whose package name contains "com.google.android.talk" and reports the
 * constructor's priority; a null package name never matches.
 */
package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

public class HangoutsIntentPrioritizer extends BaseShareIntentPrioritizer {
    public HangoutsIntentPrioritizer(int priority) {
        super(priority);
    }

    @Override
    public boolean apply(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName != null && packageName.contains("com.google.android.talk");
    }
}
