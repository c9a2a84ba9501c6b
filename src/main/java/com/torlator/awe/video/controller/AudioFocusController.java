/*
 * Callbacks a focus manager invokes to request or abandon audio focus.
 */
package com.torlator.awe.video.controller;

public interface AudioFocusController {
    void requestAudioFocus();

    void abandonAudioFocus();
}
