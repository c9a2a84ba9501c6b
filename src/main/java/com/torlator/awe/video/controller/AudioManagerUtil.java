/*
 * Maps AudioManager focus-change and focus-request integer codes to the names of their constants;
 * any code not listed maps to "unknown".
 */
package com.torlator.awe.video.controller;

import android.media.AudioManager;

public final class AudioManagerUtil {

    /**
     * Throws even when reached by reflection, so the class only ever serves its static helpers.
     */
    private AudioManagerUtil() {
        throw new RuntimeException("no instances");
    }

    /**
     * Names four focus-change constants, e.g. AudioManager.AUDIOFOCUS_LOSS gives
     * "AUDIOFOCUS_LOSS"; other values, such as AUDIOFOCUS_GAIN_TRANSIENT, give "unknown".
     */
    public static String lookupFocusChangeName(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                return "AUDIOFOCUS_GAIN";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                return "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                return "AUDIOFOCUS_LOSS_TRANSIENT";
            case AudioManager.AUDIOFOCUS_LOSS:
                return "AUDIOFOCUS_LOSS";
            default:
                return "unknown";
        }
    }

    /**
     * Only the failed and granted responses are named; any other response gives "unknown".
     */
    public static String lookupRequestResponseName(int response) {
        switch (response) {
            case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                return "AUDIOFOCUS_REQUEST_FAILED";
            case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
                return "AUDIOFOCUS_REQUEST_GRANTED";
            default:
                return "unknown";
        }
    }

}
