package com.syladex.awe.atc.v5.legacy.model.config.ad.admob;

import com.syladex.awe.atc.v5.legacy.DeviceClass;

/**
 * Wrapper for the doubleclick callback url used to track clicks.
 * A callback has already been created with the ad network id and
 * device. Right before the url is used, however, a random value
 * should be inserted to ensure it's not loaded from the cache.
 *
 */
public class AdCallback {

    public static final String EXP_NETWORK_ID = "#{adNetworkID}";
    public static final String EXP_RANDOM = "#{doubleclickrandom}";
    public static final String EXP_SHOW_NAME = "#{SHOW_NAME}";
    public static final String EXP_DEVICE = "#{device}";

    private String callbackURL;

    /**
     * Create a new callback for the specific device and network id.
     * @param baseURL The base callback url format.
     * @param adNetworkId The ad network id.
     * @param device The device for the ad.
     */
    public AdCallback(String baseURL, String adNetworkId, DeviceClass device) {
        // Network id and device are filled in once here. The random and show name markers stay for
        // later calls. A null argument throws NullPointerException.
        callbackURL = baseURL
                .replace(EXP_NETWORK_ID, adNetworkId)
                .replace(EXP_DEVICE, device.toAdCofigString());
    }

    /**
     *
     * @return The url for the callback after inserting a random value.
     */
    public String getCallbackURL() {
        // Gives 1000000000 to 9999999999, so always ten digits. For example, Math.random() of 0.5
        // gives 5500000000.
        long random = (long) Math.floor(Math.random() * 9000000000L) + 1000000000L;
        return callbackURL.replace(EXP_RANDOM, Long.toString(random));
    }

    /**
     *
     * @return The url for the callback after inserting a random value and show name.
     */
    public String getCallbackURL(String showName) {
        // The random value goes in first. A missing marker is left alone, and a null showName
        // throws.
        return getCallbackURL().replace(EXP_SHOW_NAME, showName);
    }

}
