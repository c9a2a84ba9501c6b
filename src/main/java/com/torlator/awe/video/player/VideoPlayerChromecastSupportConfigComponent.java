package com.torlator.awe.video.player;

import com.torlator.awe.video.component.UiComponent;

/**
 * Decides whether Chromecast is available for each playback mode, not once for the whole player.
 */
public interface VideoPlayerChromecastSupportConfigComponent extends UiComponent {

    /**
     * Checks if Chromecast support has been added to certain playback configurations
     * @param mode the playback mode for the current video
     * @return whether or not Chromecast is supported
     */
    boolean isChromecastSupported(VideoPlayerPlaybackMode mode);
}
