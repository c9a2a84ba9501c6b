// Stand-in for ExoPlayer 2's DefaultLoadControl (not served by any registry here): holds the
// allocator the app builds; the stand-in player loads nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl {

    private final DefaultAllocator allocator;

    public DefaultLoadControl(DefaultAllocator allocator) {
        this.allocator = allocator;
    }
}
