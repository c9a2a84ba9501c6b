// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (not served by any registry here): the
// default extractors factory; the stand-in player parses nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
