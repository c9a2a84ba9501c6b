// Stand-in for ExoPlayer 2's VideoListener (not served by any registry here): the video size
// callback that the app implements.
package com.google.android.exoplayer2.video;

public interface VideoListener {

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
