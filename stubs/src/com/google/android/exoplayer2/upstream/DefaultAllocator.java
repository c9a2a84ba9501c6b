// Stand-in for ExoPlayer 2's DefaultAllocator (not served by any registry here): keeps the
// settings the app gives it; the stand-in player allocates no buffers.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {

    private final boolean trimOnReset;
    private final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
