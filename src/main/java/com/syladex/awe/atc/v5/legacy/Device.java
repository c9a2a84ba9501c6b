/*
 * Static helpers that read facts about the device from Android: a hashed device id, the physical
 * screen diagonal, and a manufacturer check. DeviceClass uses getScreenSize to classify the
 * device.
 */
package com.syladex.awe.atc.v5.legacy;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.common.base.Strings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Device {
    public static final String SAMSUNG = "samsung";

    /**
     * Hashes the ANDROID_ID with MD5 and renders the 128-bit digest as 32 upper-case hex digits. A
     * signum of 1 keeps the BigInteger non-negative, and %032X pads it with leading zeros.
     */
    public static final String getDeviceID(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceID;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(android_id.getBytes(), 0, android_id.length());
            deviceID = String.format("%032X", new BigInteger(1, md.digest()));
        } catch (NoSuchAlgorithmException e) {
            // This fallback is reached only if MD5 is unavailable; the raw id is then truncated to
            // 32 characters instead of being hashed.
            deviceID = android_id.substring(0, 32);
        }
        
        return deviceID;
    }
    
    /* Determines the screen size in inches */
    public static final double getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in inches are pixels divided by dots per inch. For example, 1080/420 ≈
        // 2.57 and 1920/420 ≈ 4.57, which give a diagonal of about 5.24.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        return Math.sqrt(x + y);
    }
    
    /**
     * Lowercases Build.MANUFACTURER using the US locale and then checks for a substring, so the
     * argument must already be lower case, as SAMSUNG is. A null or empty manufacturer gives
     * false.
     */
    public static final boolean manufacturedBy(String manufacturer) {
        String testManufacturer = Build.MANUFACTURER;
        if (Strings.isNullOrEmpty(testManufacturer)) {
            return false;
        } else {
            testManufacturer = testManufacturer.toLowerCase(Locale.US);
            return testManufacturer.contains(manufacturer);
        }
    }
}
