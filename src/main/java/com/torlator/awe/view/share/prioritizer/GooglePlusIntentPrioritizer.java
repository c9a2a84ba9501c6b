/*
 * Matches share targets whose package name contains "com.google.android.apps.plus" and reports the
 * constructor's priority; a null package name never matches.
 */
package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

public class GooglePlusIntentPrioritizer extends BaseShareIntentPrioritizer {
    public GooglePlusIntentPrioritizer(int priority) {
        super(priority);
    }

    @Override
    public boolean apply(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName != null && packageName.contains("com.google.android.apps.plus");
    }
}
