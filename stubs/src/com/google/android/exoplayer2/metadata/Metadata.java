// Stand-in for ExoPlayer 2's Metadata (not served by any registry here): the timed metadata type
// that the app relays in its events; the stand-in player never produces any.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
