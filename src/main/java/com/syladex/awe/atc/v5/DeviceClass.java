package com.syladex.awe.atc.v5;

import android.support.annotation.NonNull;

/**
 * Device class that identifies the target device per the API's device class definitions and our server side logic.
 */
public enum DeviceClass {
    PHONE_LOW("Phone"),
    PHONE_HIGH("PhoneHD"),
    TABLET_7_LOW("7InchTablet"),
    TABLET_7_HIGH("7InchTabletHD"),
    TABLET_LOW("Tablet"),
    TABLET_HIGH("TabletHD"),
    FIRE_TV("FireTV"),
    ROKU("Roku");

    /**
     * The string the API uses for this class; it differs from the constant's name(), so use
     * jsonKey() where the key is needed.
     */
    @NonNull
    private final String jsonKey;

    DeviceClass(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    @NonNull
    public String jsonKey() {
        return jsonKey;
    }
}
