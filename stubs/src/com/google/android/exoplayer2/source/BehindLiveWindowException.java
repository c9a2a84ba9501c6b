// Stand-in for ExoPlayer 2's BehindLiveWindowException (not served by any registry here): the
// cause the app checks for when playback has fallen behind a live window.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
