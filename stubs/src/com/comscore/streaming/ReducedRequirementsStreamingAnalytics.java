// Stand-in for comScore 5's ReducedRequirementsStreamingAnalytics (not served by any registry
// here; 6.x lacks it): keeps the stream being measured (its type and metadata), or none after
// stop(); nothing is sent to comScore.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public class ReducedRequirementsStreamingAnalytics {
    private Map<String, String> mMetadata;
    private int mStreamType;

    public synchronized void playVideoAdvertisement(Map<String, String> metadata, int streamType) {
        play(metadata, streamType);
    }

    public synchronized void playVideoContentPart(Map<String, String> metadata, int streamType) {
        play(metadata, streamType);
    }

    public synchronized void stop() {
        mMetadata = null;
        mStreamType = 0;
    }

    private void play(Map<String, String> metadata, int streamType) {
        mMetadata = new HashMap<>(metadata);
        mStreamType = streamType;
    }
}
