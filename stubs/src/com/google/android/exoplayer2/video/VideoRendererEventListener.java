// Stand-in for ExoPlayer 2's VideoRendererEventListener (not served by any registry here): the
// video debug listener type that SimpleExoPlayer takes. The stand-in renders no video, so it has
// no callbacks.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
