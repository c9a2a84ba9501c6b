package com.syladex.awe.android.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Objects;

/**
 * Remembers the last state it was given and tells whether a new one differs from it. Not
 * synchronized: feed it from one thread.
 */
public final class StateTracker<T> {

    @Nullable
    private T mState;

    private StateTracker() {
    }

    @NonNull
    public static <T> StateTracker<T> create() {
        return new StateTracker<>();
    }

    /**
     * Records the state and returns true when it differs from the one recorded before (the first
     * non-null state always differs).
     */
    public boolean onState(@Nullable T state) {
        if (Objects.equal(mState, state)) {
            return false;
        }
        mState = state;
        return true;
    }
}
