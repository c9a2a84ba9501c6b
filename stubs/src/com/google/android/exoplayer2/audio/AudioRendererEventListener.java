// Stand-in for ExoPlayer 2's AudioRendererEventListener (not served by any registry here): the
// audio debug listener type that SimpleExoPlayer takes. The stand-in renders no audio, so it has
// no callbacks.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
