// Stand-in for play-services-analytics' Tracker (16.0.1 needs an impl that no registry here
// serves): keeps its fields, and records each sent hit (its fields merged with the hit) instead of
// dispatching it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> mFields = new HashMap<>();
    private final List<Map<String, String>> mSentHits = new ArrayList<>();
    private boolean mAdvertisingIdCollection;

    Tracker() {
    }

    public synchronized void set(String key, String value) {
        mFields.put(key, value);
    }

    public synchronized String get(String key) {
        return mFields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        mAdvertisingIdCollection = enabled;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(mFields);
        hit.putAll(params);
        mSentHits.add(hit);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(mSentHits);
    }
}
