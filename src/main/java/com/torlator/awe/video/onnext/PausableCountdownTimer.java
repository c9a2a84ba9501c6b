package com.torlator.awe.video.onnext;

import android.os.CountDownTimer;

public abstract class PausableCountdownTimer {

    private long mCountDownInterval = 0;
    private long mMillisRemaining = 0;

    private CountDownTimer countDownTimer = null;
    private boolean mIsPaused;

    /**
     * @param millisInFuture The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public PausableCountdownTimer(long millisInFuture, long countDownInterval) {
        mMillisRemaining = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public final void destroy() {
        destroyTimer();
        mMillisRemaining = 0;
    }

    public final synchronized void start() {
        // Cancels any running timer first, so calling start() twice never leaves two countdowns
        // ticking.
        destroyTimer();
        this.countDownTimer = new CountDownTimer(mMillisRemaining, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time lets start() after pause() resume from here instead of
                // from the full duration.
                mMillisRemaining = millisUntilFinished;
                PausableCountdownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mMillisRemaining = 0;
                PausableCountdownTimer.this.onFinish();
            }
        };

        // With nothing left, after finishing or destroy(), the timer is created but never started,
        // so no callbacks fire.
        if (mMillisRemaining != 0) {
            countDownTimer.start();
            mIsPaused = false;
        }
    }

    public synchronized void pause() {
        if (countDownTimer != null) {
            // Remaining time stays as of the last tick.
            mIsPaused = true;
            countDownTimer.cancel();
        }
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private void destroyTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
