// Stand-in for Urban Airship's UAirship (Urban Airship is not served by any registry here): takeOff
// makes the one instance with its push manager and analytics, and once it is flying hands it to
// the ready callback on the main thread. Nothing talks to Urban Airship's servers.
package com.urbanairship;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static volatile UAirship sInstance;
    private static volatile boolean sFlying;

    private final Application mApplication;
    private final AirshipConfigOptions mAirshipConfigOptions;
    private final PushManager mPushManager = new PushManager();
    private final Analytics mAnalytics = new Analytics();

    private UAirship(Application application, AirshipConfigOptions airshipConfigOptions) {
        mApplication = application;
        mAirshipConfigOptions = airshipConfigOptions;
    }

    public static synchronized void takeOff(Application application, AirshipConfigOptions options,
                                            final OnReadyCallback readyCallback) {
        if (sInstance != null) {
            return;
        }
        final UAirship airship = new UAirship(application, options);
        sInstance = airship;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sFlying = true;
                if (readyCallback != null) {
                    readyCallback.onAirshipReady(airship);
                }
            }
        });
    }

    public static boolean isFlying() {
        return sFlying;
    }

    public static UAirship shared() {
        return sInstance;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }

    public Analytics getAnalytics() {
        return mAnalytics;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }
}
