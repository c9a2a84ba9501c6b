/*
 * Player states that bus events are translated into.
 */
package com.torlator.awe.video.state;

public enum State {
    PLAYING,
    PAUSED,
    FINISHED,
    ERROR,
    BUFFERING,
    UNDEFINED,
    AD
}
