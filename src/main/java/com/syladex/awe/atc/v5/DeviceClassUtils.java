/*
 * Picks a phone or tablet DeviceClass for the current display: it takes the screen diagonal in
 * inches to choose the size tier, then uses density to choose the HD variant, so FIRE_TV and ROKU
 * are never returned.
 */
package com.syladex.awe.atc.v5;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

/**
 * Utility class for calculating the {@link DeviceClass} of the current device.
 */
public class DeviceClassUtils {
    private DeviceClassUtils() {}

    @NonNull
    public static DeviceClass calculateDeviceClass(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double screenSize = getScreenSize(metrics);

        // A density of exactly 1.5 counts as low definition.
        boolean isHighDefinition = metrics.density > 1.5;

        DeviceClass deviceClass;
        // For example, 1080x1920 pixels at 420 dpi on both axes gives a diagonal of about 5.24
        // inches, so the result is a phone class.
        if (screenSize <= 6.0) {
            deviceClass = (isHighDefinition) ? DeviceClass.PHONE_HIGH : DeviceClass.PHONE_LOW;
        } else if (screenSize <= 9.0) {
            deviceClass = (isHighDefinition) ? DeviceClass.TABLET_7_HIGH : DeviceClass.TABLET_7_LOW;
        } else {
            deviceClass = (isHighDefinition) ? DeviceClass.TABLET_HIGH : DeviceClass.TABLET_LOW;
        }
        return deviceClass;
    }

    private static double getScreenSize(@NonNull DisplayMetrics metrics) {
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;

        return Math.sqrt((width * width) + (height * height));
    }
}
