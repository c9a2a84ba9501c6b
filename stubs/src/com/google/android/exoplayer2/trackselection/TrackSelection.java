// Stand-in for ExoPlayer 2's TrackSelection (not served by any registry here): a selection of
// tracks from one group, and the factory type that adaptive selections come from.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
