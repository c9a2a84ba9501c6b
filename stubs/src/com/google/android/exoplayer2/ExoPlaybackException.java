// Stand-in for ExoPlayer 2's ExoPlaybackException (not served by any registry here): the error type
// that Player.EventListener.onPlayerError receives; its cause is the underlying failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
