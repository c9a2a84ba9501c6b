/*
 * Matches share targets whose package contains "com.google.android.gm" as a substring, so longer
 * names that extend it match too; null never matches.
 */
package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

public class GMailIntentPrioritizer extends BaseShareIntentPrioritizer {
    public GMailIntentPrioritizer(int priority) {
        super(priority);
    }

    @Override
    public boolean apply(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName != null && packageName.contains("com.google.android.gm");
    }
}
