// Stand-in for ExoPlayer 2's DrmSessionManager (not served by any registry here): only the type
// that the app passes around; the app's provider never supplies one.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
