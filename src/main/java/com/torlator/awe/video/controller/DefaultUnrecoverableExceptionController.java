package com.torlator.awe.video.controller;

import android.app.Activity;

import timber.log.Timber;

/**
 * The default class for handling unrecoverable exceptions. The default is to
 * end the activity.
 */
public class DefaultUnrecoverableExceptionController implements UnrecoverableExceptionController {

    @Override
    public void onUnrecoverableException(Activity activity, UnrecoverableException e) {
        // A null activity, or one that is already finishing, is ignored, so repeated errors log
        // and finish at most once.
        if (activity != null && !activity.isFinishing()) {
            Timber.e(e, "Error: Finishing activity!");
            activity.finish();
        }
    }

}
