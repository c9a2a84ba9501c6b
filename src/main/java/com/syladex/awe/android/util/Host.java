package com.syladex.awe.android.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Finds the host a fragment talks to: its parent fragment when it is nested in one that implements
 * the type, else its activity.
 */
public final class Host {

    private Host() {
    }

    /**
     * Throws IllegalStateException when neither the parent fragment nor the activity implements
     * the type.
     */
    @NonNull
    public static <T> T get(@NonNull Class<T> type, @Nullable Activity activity, @Nullable Fragment parentFragment) {
        if (type.isInstance(parentFragment)) {
            return type.cast(parentFragment);
        }
        return Must.be(activity, type);
    }
}
