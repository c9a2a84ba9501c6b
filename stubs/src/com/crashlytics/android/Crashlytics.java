// Stand-in for Crashlytics (Crashlytics/Fabric is not served by any registry here): the kit
// Application starts through Fabric; it takes log lines and non-fatal exceptions and reports
// nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(int priority, String tag, String msg) {
    }

    public static void logException(Throwable throwable) {
    }
}
