// Stand-in for ExoPlayer 2's DataSpec (not served by any registry here): only the type that
// MediaSourceEventListener.onLoadError names.
package com.google.android.exoplayer2.upstream;

public final class DataSpec {
}
