package com.syladex.awe.core.uic.model.aggregated;

/**
 * Representation of the Android states that can be used in a UIC
 */
// Each state array holds the matching android.R.attr state attribute
public enum UicStateId {

    /**
     * Priorities rise in steps of 10. NORMAL's empty array matches any view state.
     */
    NORMAL(0, new int[]{}),
    SELECTED(10, new int[]{android.R.attr.state_selected}),
    FOCUSED(20, new int[]{android.R.attr.state_focused}),
    PRESSED(30, new int[]{android.R.attr.state_pressed}),
    ACTIVATED(40, new int[]{android.R.attr.state_activated}),
    /**
     * A negative attribute means the state must be absent, so DISABLED applies when the view is
     * not enabled.
     */
    DISABLED(50, new int[]{-android.R.attr.state_enabled});

    private final int mPriority;
    private final int[] mStateArray;

    UicStateId(int priority, int[] stateArray) {
        mPriority = priority;
        mStateArray = stateArray;
    }

    public int getPriority() {
        return mPriority;
    }

    public int[] getStateArray() {
        return mStateArray;
    }
}
