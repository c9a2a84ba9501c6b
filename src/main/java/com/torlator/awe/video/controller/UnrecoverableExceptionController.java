package com.torlator.awe.video.controller;

import android.app.Activity;

/**
 * Handles errors that the application is unable to recover from.
 */
public interface UnrecoverableExceptionController {

    /**
     * Carries an app-specific integer code with the message, so handlers can branch on the code
     * instead of parsing text.
     */
    public class UnrecoverableException extends Exception {
        private int mCode;

        public UnrecoverableException(String message, int code){
            super(message);
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }

        /**
         * Exceptions are Serializable, so a fixed ID keeps the serialized form compatible while
         * this class's fields stay the same.
         */
        private static final long serialVersionUID = -1931425176708413680L;
    }


    /**
     * Called when the exception handler is being notified of an unrecoverable exception. It's
     * up to the app to take some action in response.
     *
     * @param activity
     *      The activity currently visible to the user.
     *
     * @param e
     *      The {@link UnrecoverableException} that contains useful information like the
     *      exception code and a custom message useful for app specific scenarios.
     */
    void onUnrecoverableException(Activity activity, UnrecoverableException e);

}
