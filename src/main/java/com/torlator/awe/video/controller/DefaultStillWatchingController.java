/*
 * Counts consecutive autoplayed videos in SharedPreferences and, when the count reaches a
 * threshold, shows a still-watching dialog and reports the answer to a listener.
 * handleStillWatchingCheckRequest increments the count and either shows the prompt or tells the
 * listener to continue at once; handleUserActivity resets the count. The count lives in
 * preferences, so it survives beyond this object. setFragmentManager must be called before the
 * prompt can show; the listener is optional and every callback checks it for null.
 */
package com.torlator.awe.video.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.torlator.awe.dialogs.SimpleDialogFragment;
import com.torlator.awe.video.onnext.config.StillWatchingConfig;
import com.syladex.awe.core.options.dev.DevOptions;

import timber.log.Timber;

public class DefaultStillWatchingController implements StillWatchingController {
    private final static String PREFS_NAME = "AUTOPLAY_STILL_WATCHING";
    private final static String PREF_NUMBER_VIDEOS_AUTOPLAYED = "PREF_NUMBER_VIDEOS_AUTOPLAYED";
    private static final String FRAGMENT_TAG_STILL_WATCHING = "FRAGMENT_TAG_STILL_WATCHING";

    private final DevOptions mDevOptions;
    private final SharedPreferences mSharedPreferences;
    private final StillWatchingConfig mStillWatchingConfig;
    private FragmentManager mFragmentManager;
    @Nullable
    private StillWatchingResponseListener mListener;

    public DefaultStillWatchingController(Context context, StillWatchingConfig stillWatchingConfig,
            DevOptions devOptions) {
        mDevOptions = devOptions;
        // Mode 0 is Context.MODE_PRIVATE.
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        mStillWatchingConfig = stillWatchingConfig;
    }

    @Override
    public void setListener(@Nullable StillWatchingResponseListener listener) {
        mListener = listener;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void handleUserActivity(){
        resetCounter();
    }

    @Override
    public void handleStillWatchingCheckRequest(){
        incrementCounter();
        int numVideosAutoplayed = getNumberOfVideosAutoplayed();
        // The threshold is whatever DevOptions returns for these two keys, given the config's
        // count as the last argument.
        Integer stillWatchingThreshold = mDevOptions.getValueDependsOther(DevOptions.VIDEO_OVERRIDE_STILL_WATCH_THRESHOLD, DevOptions.VIDEO_NUMBER_BEFORE_STILL_WATCH, mStillWatchingConfig.getNumberOfVideosToWatch());
        Timber.d("[handleStillWatchingCheckRequest] mNumberOfConsecutiveVideosAutoplayed is %s of %s", numVideosAutoplayed, stillWatchingThreshold);

        // Example: threshold 3 and stored count 2; this call stores 3, 3 >= 3, so the count resets
        // and the prompt shows, and the listener hears nothing until the user answers. With stored
        // count 0 it stores 1 and onContinueWatching(false) fires at once.
        if (numVideosAutoplayed >= stillWatchingThreshold) {
            // Reset before showing, so the next check starts from zero whatever the user answers.
            resetCounter();
            showPrompt();
        } else if (mListener != null){
            mListener.onContinueWatching(false);
        }
    }

    private void incrementCounter() {
        saveCounter(getNumberOfVideosAutoplayed() + 1);
    }

    private void resetCounter(){
        saveCounter(0);
    }

    private void saveCounter(int counter){
        Timber.d("[saveCounter] mNumberOfConsecutiveVideosAutoplayed is %d", counter);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_NUMBER_VIDEOS_AUTOPLAYED, counter);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next getInt already sees the new count.
        editor.apply();
    }

    private int getNumberOfVideosAutoplayed(){
        return mSharedPreferences.getInt(PREF_NUMBER_VIDEOS_AUTOPLAYED, 0);
    }
    /**
     * show prompt for e.g. are you still watching - show prompt to continue or not
     */
    private void showPrompt(){
        // Without a fragment manager nothing shows and the listener gets no callback for this
        // check.
        if (mFragmentManager == null) {
            Timber.w("[showPrompt] must set fragment manager before showing prompt");
            return;
        } else {
            // Looking up by tag reuses a dialog already in the manager; onStillWatchingDialogShown
            // fires only when a new dialog is built.
            SimpleDialogFragment dialog = (SimpleDialogFragment) mFragmentManager.findFragmentByTag(FRAGMENT_TAG_STILL_WATCHING);
            if (dialog == null) {
                dialog = SimpleDialogFragment.newInstance(
                        mStillWatchingConfig.getPromptTitle(),
                        mStillWatchingConfig.getPromptMessage(),
                        mStillWatchingConfig.getYesButtonText(),
                        mStillWatchingConfig.getNoButtonText(),
                        true);
                if (mListener != null) {
                    mListener.onStillWatchingDialogShown();
                }
            }
            // Listeners are reattached even on a found dialog, so its button and cancel callbacks
            // reach this controller's listener.
            dialog.setManualListener(mStillWatchingPromptListener);
            dialog.setOnCancelListener(mStillWatchingCancelListener);
            dialog.show(mFragmentManager, FRAGMENT_TAG_STILL_WATCHING);
        }
    }

    /**
     * Yes continues with true and no stops with true; dismissAllowingStateLoss keeps a click after
     * the state is saved from throwing.
     */
    private final SimpleDialogFragment.SimpleDialogListener2 mStillWatchingPromptListener = new SimpleDialogFragment.SimpleDialogListener2() {
        @Override
        public void onDialogClickPositiveButton(String tag, SimpleDialogFragment dialogFragment) {
            Timber.v("[onDialogClickPositiveButton]: TAG: %s, DIALOG: %s", tag, dialogFragment);
            dialogFragment.dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onContinueWatching(true);
            }
        }

        @Override
        public void onDialogClickNegativeButton(String tag, SimpleDialogFragment dialogFragment) {
            Timber.v("[onDialogClickNegativeButton]: TAG: %s, DIALOG: %s", tag, dialogFragment);
            dialogFragment.dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onStopWatching(true);
            }
        }
    };


    /**
     * Cancelling, for example with the back key, continues watching but passes false, unlike the
     * yes button's true.
     */
    private final SimpleDialogFragment.SimpleDialogListenerCancel mStillWatchingCancelListener = new SimpleDialogFragment.SimpleDialogListenerCancel() {
        @Override
        public void onDialogCancel(String s) {
            Timber.v("[onDialogCancel]: TAG: %s, ", s);
            if (mListener != null) {
                mListener.onContinueWatching(false);
            }
        }
    };
}
