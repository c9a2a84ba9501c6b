/*
 * Classifies the running device by screen diagonal and density as a phone, a seven-inch tablet or
 * a tablet, each at low or high resolution. It also maps each class to the string forms that other
 * code sends or parses. The computed class is cached in a static field on the first call, so later
 * calls ignore the context they are given. toJsonString and fromJsonString are inverses for the
 * six real classes, and unmatched input falls back to UNUSED.
 */
package com.syladex.awe.atc.v5.legacy;

import android.content.Context;

public enum DeviceClass {
    PHONE_LOW, PHONE_HIGH, TABLET_7_LOW, TABLET_7_HIGH, TABLET_LOW, TABLET_HIGH, UNUSED;

    /**
     * Set once by getCalculatedDeviceClass and never cleared, so the class stays fixed for as long
     * as this class is loaded.
     */
    private static DeviceClass sDeviceClass;

    public static DeviceClass getCalculatedDeviceClass(Context context) {
        if (sDeviceClass != null) {
            return sDeviceClass;
        }
        double screenSize = Device.getScreenSize(context);
        // Densities above 1.5 count as high resolution.
        boolean isRetina = context.getResources().getDisplayMetrics().density > 1.5;

        // The diagonal thresholds are: up to 6.75 inches is a phone, above 9.0 is a full tablet,
        // and anything between is a seven-inch tablet. For example, 8.0 inches at density 2.0
        // gives TABLET_7_HIGH.
        if (screenSize <= 6.75) {
            sDeviceClass = isRetina ? PHONE_HIGH : PHONE_LOW;
        }
        else if (screenSize > 9.0) {
            sDeviceClass = isRetina ? TABLET_HIGH : TABLET_LOW;
        }
        else {
            sDeviceClass = isRetina ? TABLET_7_HIGH : TABLET_7_LOW;
        }
        return sDeviceClass;
    }

    @Override
    public String toString() {
        // Returns the JSON form, so string concatenation and logging show values such as PhoneHD
        // rather than the constant names.
        return toJsonString();
    }

    /**
     * Both tablet sizes map to the same iPad names, so this mapping cannot be reversed; UNUSED
     * gives unknown.
     */
    public String toIOSString() {
        String deviceClassString;
        switch(this) {
            case PHONE_LOW:
                deviceClassString = "iPhone";
                break;
            case PHONE_HIGH:
                deviceClassString = "iPhoneRetina";
                break;
            case TABLET_LOW:
                deviceClassString = "iPad";
                break;
            case TABLET_HIGH:
                deviceClassString = "iPadRetina";
                break;
            case TABLET_7_LOW:
                deviceClassString = "iPad";
                break;
            case TABLET_7_HIGH:
                deviceClassString = "iPadRetina";
                break;
            default:
                deviceClassString = "unknown";
        }
        return deviceClassString;
    }

    /**
     * These names are the ones fromJsonString matches against, so changing one also changes what
     * parsing accepts.
     */
    public String toJsonString() {
        String deviceClassString;
        switch(this) {
            case PHONE_LOW:
                deviceClassString = "Phone";
                break;
            case PHONE_HIGH:
                deviceClassString = "PhoneHD";
                break;
            case TABLET_LOW:
                deviceClassString = "Tablet";
                break;
            case TABLET_HIGH:
                deviceClassString = "TabletHD";
                break;
            case TABLET_7_LOW:
                deviceClassString = "7InchTablet";
                break;
            case TABLET_7_HIGH:
                deviceClassString = "7InchTabletHD";
                break;
            default:
                deviceClassString = "unknown";
        }
        return deviceClassString;
    }

    /**
     * Collapses the classes to two values: both phone classes give android, and all four tablet
     * classes, seven-inch or larger, give androidtab.
     */
    public String toAdCofigString() {
        String stringFromDeviceClass;
        switch(this) {
            case PHONE_LOW:
            case PHONE_HIGH:
                stringFromDeviceClass = "android";
                break;
            case TABLET_7_LOW:
            case TABLET_7_HIGH:
            case TABLET_LOW:
            case TABLET_HIGH:
                stringFromDeviceClass = "androidtab";
                break;
            default:
                stringFromDeviceClass = "unknown";
        }
        return stringFromDeviceClass;
    }

    /**
     * Searches the values linearly and compares case-insensitively. For example, phonehd returns
     * PHONE_HIGH, while null or any unknown string returns UNUSED.
     */
    public static DeviceClass fromJsonString(String jsonString) {
        for (DeviceClass deviceClass : values()) {
            if (deviceClass.toJsonString().equalsIgnoreCase(jsonString))
                return deviceClass;
        }

        return UNUSED;
    }

    /**
     * Only the two phone classes count as phones; UNUSED and every tablet class return false.
     */
    public boolean isPhone() {
        return this == PHONE_LOW || this == PHONE_HIGH;
    }
}
