/*
 * Matches share targets whose package name contains "com.android.email" and reports the priority
 * given to the constructor; a null package never matches.
 */
package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

public class EmailIntentPrioritizer extends BaseShareIntentPrioritizer {
    public EmailIntentPrioritizer(int priority) {
        super(priority);
    }

    @Override
    public boolean apply(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName != null && packageName.contains("com.android.email");
    }
}
