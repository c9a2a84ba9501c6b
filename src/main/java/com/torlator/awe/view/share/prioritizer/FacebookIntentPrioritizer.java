/*
 * Matches share targets whose package contains "com.facebook", so both "com.facebook.katana" and
 * "com.facebook.orca" match; a null package never does.
 */
package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

public class FacebookIntentPrioritizer extends BaseShareIntentPrioritizer {
    public FacebookIntentPrioritizer(int priority) {
        super(priority);
    }

    @Override
    public boolean apply(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName != null && packageName.contains("com.facebook");
    }
}
