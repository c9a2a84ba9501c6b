// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served by any registry here): the selector
// the app extends to pick text tracks. The stand-in's tracks carry no selection flags, so no text
// track is ever the default one and selectTextTrack finds none.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class DefaultTrackSelector {

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    protected TrackSelection selectTextTrack(TrackGroupArray groups, int[][] formatSupport, Parameters params)
            throws ExoPlaybackException {
        return null;
    }

    /** Selection constraints; the stand-in has none. */
    public static final class Parameters {
    }
}
