package com.torlator.awe.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * Name and version of the installed app, read from its package.
 */
public class AppInfoHelper {

    @NonNull
    private final Context mContext;

    public AppInfoHelper(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The application label, e.g. as shown under the launcher icon.
     */
    @NonNull
    public String getAppName() {
        return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    /**
     * This app's version code minus the given one: negative when the app is older than
     * versionCode, 0 when it is that version.
     */
    public int versionDiff(int versionCode) {
        return getVersionCode() - versionCode;
    }

    @NonNull
    private PackageInfo getPackageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while it runs.
            throw new IllegalStateException(e);
        }
    }
}
