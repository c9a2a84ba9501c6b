package com.syladex.awe.android.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * Main thread helpers.
 */
public final class Threads {

    private Threads() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Throws IllegalStateException when called off the main thread.
     */
    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread, not on " + Thread.currentThread().getName());
        }
    }

    /**
     * A handler whose messages and runnables run on the main thread, whichever thread creates it.
     */
    @NonNull
    public static Handler newMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
