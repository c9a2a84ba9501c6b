// Stand-in for ExoPlayer 2's MediaSource (not served by any registry here): what
// SimpleExoPlayer.prepare takes.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
