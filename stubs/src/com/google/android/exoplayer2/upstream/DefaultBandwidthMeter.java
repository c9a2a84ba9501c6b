// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (not served by any registry here): the shared
// bandwidth meter the app hands to its data source and track selection factories; nothing is
// transferred, so nothing is measured.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
