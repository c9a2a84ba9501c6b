package com.syladex.awe.atc.v5.legacy.model.config;

import java.util.Collections;
import java.util.Map;

/**
 * Wrapper class for notifying the user of a new version
 * of the app in a store, or forcing the user to update.
 */
public class UpdatePolicy {
    private int mMinVersion;
    private int mNotificationVersion;
    private Map<AppStore, String> mAppStoreUrls;

    public UpdatePolicy(int minVersion, int notificationVersion,
            Map<AppStore, String> urls) {
        // No order between minVersion and notificationVersion is checked here.
        mMinVersion = minVersion;
        mNotificationVersion = notificationVersion;
        // The map is kept by reference, so later changes by the caller show through getStores.
        mAppStoreUrls = urls;
    }

    /**
     * The minimum version of the app required to run.
     * @return The minimum required app version.
     */
    public int getMinVersion() {
        return mMinVersion;
    }

    /**
     * The version from which the app should inform the user
     * that they can upgrade.
     * @return Notification version number.
     */
    public int getNotificationVersion() {
        return mNotificationVersion;
    }

    /**
     * Returns a mapping of app store to string. If an app wishes
     * to redirect a user to the app store, it can provide a link to the
     * app's listing page.
     * @return Store urls.
     */
    public Map<AppStore, String> getStores() {
        // Read-only view over the stored map. A null map makes this throw NullPointerException.
        return Collections.unmodifiableMap(mAppStoreUrls);
    }

}
