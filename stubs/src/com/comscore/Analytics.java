// Stand-in for comScore 5's Analytics (comScore 5 is not served by any registry here): keeps its
// configuration, whether it was started and the application state notifications in order;
// nothing is sent to comScore.
package com.comscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();
    private static final List<String> NOTIFICATIONS = new ArrayList<>();
    private static boolean sStarted;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static synchronized void start(Context context) {
        sStarted = true;
    }

    public static void notifyUxActive() {
        record("uxActive");
    }

    public static void notifyUxInactive() {
        record("uxInactive");
    }

    public static void notifyEnterForeground() {
        record("enterForeground");
    }

    public static void notifyExitForeground() {
        record("exitForeground");
    }

    public static synchronized List<String> getNotifications() {
        return new ArrayList<>(NOTIFICATIONS);
    }

    private static synchronized void record(String notification) {
        NOTIFICATIONS.add(notification);
    }
}
