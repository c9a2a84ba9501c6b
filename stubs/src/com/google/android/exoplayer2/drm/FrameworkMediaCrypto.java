// Stand-in for ExoPlayer 2's FrameworkMediaCrypto (not served by any registry here): only the type
// argument of DrmSessionManager that the app names.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
}
