// Stand-in for the IMA SDK's AdsManager (not served by any registry here): plays loaded ads. The
// stand-in loader never loads any, so no AdsManager exists at run time.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.List;

public interface AdsManager {

    void addAdEventListener(AdEvent.AdEventListener listener);

    void removeAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void init();

    void start();

    void pause();

    void resume();

    void destroy();

    VideoProgressUpdate getAdProgress();

    List<Float> getAdCuePoints();
}
