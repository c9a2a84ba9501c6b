// Stand-in for ExoPlayer 2's ExtractorsFactory (not served by any registry here): the type that
// decides which container formats a progressive media source can parse.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
