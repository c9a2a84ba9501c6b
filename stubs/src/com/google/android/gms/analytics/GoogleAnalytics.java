// Stand-in for play-services-analytics' GoogleAnalytics (16.0.1 needs an impl that no registry
// here serves): the process-wide instance that makes trackers. Nothing is dispatched; it keeps its
// settings and one client id for its trackers.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.UUID;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private final String mClientId = UUID.randomUUID().toString();
    private int mLocalDispatchPeriodInSeconds;
    private boolean mDryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
        mLocalDispatchPeriodInSeconds = dispatchPeriodInSeconds;
    }

    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        tracker.set("&cid", mClientId);
        return tracker;
    }
}
