/*
 * Checked exception that carries only a detail message, with no cause.
 */
package com.torlator.awe.video.player;

public class InvalidPlaybackModeException extends Exception {

    public InvalidPlaybackModeException(String detailMessage) {
        super(detailMessage);
    }
}
