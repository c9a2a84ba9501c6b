package com.syladex.awe.android.util.bouncer;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Preconditions;

import timber.log.Timber;

/**
 * Yes I intentionally named it this so you would get strange looks when you refer to using it. GO EMBRACE STAR WARS GEEK LIFE... uhhh...
 * Just keep talking that nerd talk and getting strange looks. Someday they'll all be begging you for help on R2D2 c++ compile problems.
 *
 * On a more serious note, this object provides a way to delay the execution of a {@link java.lang.Runnable} to a {@link android.os.Handler}
 * based thread and allow that execution to be rescheduled.
 */
public class Enbouncer implements  Bouncer {

    private Runnable mRunnable;
    private final long mDelay;
    private final Handler mHandler;

    /**
     * Generates an Enbouncer using the UI thread handler. UI thread is required for doing view creation for instance.
     *
     * @param delay The amount of time to wait for the delay.
     * @return an Enbouncer
     */
    public static Enbouncer newEnbouncerOnUiThread(long delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        return new Enbouncer(delay, handler);
    }

    /**
     * Generates an Enbouncer using the current thread handler.
     *
     * @param delay The amount of time to wait for the delay.
     * @return an Enbouncer
     */
    public static Enbouncer newEnbouncerOnCallingThread(long delay) {
        // Binds to the calling thread's Looper, so this must be called on a thread that has one;
        // Android throws otherwise.
        Handler handler = new Handler();
        return new Enbouncer(delay, handler);
    }

    //Hidden constructor because this would be silly to know how to create an Enbouncer without using Factory methods.
    private Enbouncer(long delay, Handler handler) {
        mDelay = delay;
        mHandler = handler;
    }

    /**
     * @see Bouncer#bounce(Runnable)
     */
    @Override
    public void bounce(Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        // Removing the previous runnable and posting the new one happen under one lock, so two
        // callers can't both leave a runnable queued.
        synchronized (this) {
            if (mRunnable != null) {
                // Only the most recent runnable survives. Each bounce restarts the full delay from
                // now.
                mHandler.removeCallbacks(mRunnable);
            }
            mRunnable = runnable;
            // postDelayed treats mDelay as milliseconds.
            mHandler.postDelayed(mRunnable, mDelay);
        }
    }

    /**
     * @see Bouncer#cancel()
     */
    @Override
    public void cancel() {
        if (mRunnable == null) {
            Timber.d("Member runnable is null, nothing to cancel!");
            return;
        }
        synchronized (this) {
            // mRunnable stays set after cancel, so a later bounce removes it again, which does
            // nothing.
            mHandler.removeCallbacks(mRunnable);
        }
    }

}
