// Stand-in for ExoPlayer 2's TrackGroup (not served by any registry here): a group of tracks of
// the same content, each described by a Format.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {

    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
