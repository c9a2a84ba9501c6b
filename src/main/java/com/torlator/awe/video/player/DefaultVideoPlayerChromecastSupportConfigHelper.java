/*
 * Reports Chromecast as supported for every playback mode, without looking at the mode argument.
 */
package com.torlator.awe.video.player;

public class DefaultVideoPlayerChromecastSupportConfigHelper implements VideoPlayerChromecastSupportConfigComponent {
    @Override
    public boolean isChromecastSupported(VideoPlayerPlaybackMode playbackMode) {
        return true;
    }
}
