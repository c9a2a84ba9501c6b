/*
 * Checked exception that can be built from a message, a cause, or both. Its fixed serialVersionUID
 * keeps its serialized form stable across builds.
 */
package com.torlator.awe.video.player;

public class VideoPlayerException extends Exception {

    private static final long serialVersionUID = -2736426580695641314L;

    public VideoPlayerException(String detailMessage) {
        super(detailMessage);
    }

    public VideoPlayerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public VideoPlayerException(Throwable throwable) {
        super(throwable);
    }

}
