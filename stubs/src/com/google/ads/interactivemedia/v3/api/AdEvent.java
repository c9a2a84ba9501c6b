// Stand-in for the IMA SDK's AdEvent (not served by any registry here): an ad playback event from
// an AdsManager, with the event types the app handles.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {

    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();

    enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        CLICKED,
        STARTED,
        COMPLETED,
        ALL_ADS_COMPLETED,
        PAUSED,
        RESUMED,
        AD_PROGRESS,
        LOG
    }

    interface AdEventListener {

        void onAdEvent(AdEvent event);
    }
}
