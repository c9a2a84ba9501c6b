package com.torlator.awe.view.share.prioritizer;

import android.content.pm.ResolveInfo;

import com.google.common.base.Predicate;

/**
 * apply() says whether a target matches; getPriority() orders it against other prioritizers.
 */
public interface ShareIntentPrioritizer extends Predicate<ResolveInfo> {
    /**
     * Return the priority of this Prioritizer. Used to determine
     * precedence of this prioritizer when checked.
     * @return the priority
     */
    int getPriority();
}
