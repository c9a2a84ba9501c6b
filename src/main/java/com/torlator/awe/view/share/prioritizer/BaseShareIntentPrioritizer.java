/*
 * Stores a fixed priority from the constructor, which getPriority returns; subclasses supply only
 * the matching test.
 */
package com.torlator.awe.view.share.prioritizer;

public abstract class BaseShareIntentPrioritizer implements ShareIntentPrioritizer {
    private final int mPriority;

    public BaseShareIntentPrioritizer(int priority) {
        mPriority = priority;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

}
