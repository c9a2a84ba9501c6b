// Stand-in for ExoPlayer 2's DataSource (not served by any registry here): only the factory type
// that media sources are built with.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
