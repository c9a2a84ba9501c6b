package com.torlator.awe.view.share.filter;

import android.content.pm.ResolveInfo;

/**
 * Class used to filter out share intents from
 * being shown when an action that launches a share activity
 * is executed.
 */
public interface ShareIntentBlocker {
    /**
     * Returns true to keep this target out of the share list.
     */
    boolean shouldBlock(ResolveInfo resolveInfo);
}
