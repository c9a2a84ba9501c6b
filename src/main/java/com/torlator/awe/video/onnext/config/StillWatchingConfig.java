/*
 * Defines the text and video count that a still-watching prompt reads.
 */
package com.torlator.awe.video.onnext.config;

public interface StillWatchingConfig {

    String getPromptTitle();
    String getPromptMessage();
    String getYesButtonText();
    String getNoButtonText();
    int getNumberOfVideosToWatch();
}
