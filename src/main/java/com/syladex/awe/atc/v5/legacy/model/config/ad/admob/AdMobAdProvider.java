package com.syladex.awe.atc.v5.legacy.model.config.ad.admob;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;
import com.syladex.awe.atc.v5.legacy.model.config.ad.BannerAdProvider;

import java.util.Collections;
import java.util.Map;

public class AdMobAdProvider extends BannerAdProvider {
    private String mSsid;
    private boolean mDoubleClickBeaconEnabled;
    private String mAdNetworkId;
    private String mEnvironment;
    private Map<AppLocation, AdUnit> mAdUnits;
    private Map<AppLocation, AdCallback> mLocationCallbacks;

    /**
     * Values are copied from the builder at build time. The maps are kept by reference, so changes
     * made to them afterwards show here.
     */
    public AdMobAdProvider(AdMobAdProviderBuilder builder) {
        super(builder);
        mSsid = builder.getSsid();
        mDoubleClickBeaconEnabled = builder.isDoubleClickBeaconEnabled();
        mAdNetworkId = builder.getAdNetworkId();
        mEnvironment = builder.getEnvironment();
        mAdUnits = builder.getAdUnits();
        mLocationCallbacks = builder.getCallbacks();
    }

    /**
     * Returns the DCX unique test site app registration id (SSID) for the st_data api.
     */
    public String getSsid() {
        return mSsid;
    }

    /**
     * Returns whether beacon tracking is enabled or not.
     */
    public boolean isDoubleClickBeaconEnabled() {
        return mDoubleClickBeaconEnabled;
    }

    /**
     * Returns the DCX ad network id.
     */
    public String getAdNetworkId() {
        return mAdNetworkId;
    }

    /**
     * Returns the DCX environment id.
     */
    public String getEnvironment() {
        return mEnvironment;
    }

    /**
     * Returns the map of ad unit objects for the various
     * locations in the app.
     */
    public Map<AppLocation,AdUnit> getAdUnits() {
        // Returns null, not an empty map, when no units were set, so callers must check for it.
        return mAdUnits == null ? null : Collections.unmodifiableMap(mAdUnits);
    }

    /**
     * Returns the ad unit for a location in the app.
     */
    public AdUnit getAdUnit(AppLocation location) {
        // Returns null both when no map was set and when the location has no unit.
        return mAdUnits == null ? null : mAdUnits.get(location);
    }

    /**
     * Returns the map of callback wrappers for a location in the app.
     */
    public Map<AppLocation, AdCallback> getCallbacks() {
        // Returns null, not an empty map, when no callbacks were set.
        return mLocationCallbacks == null ? null : Collections.unmodifiableMap(mLocationCallbacks);
    }

    /**
     * Returns the callback for a location in the app.
     */
    public AdCallback getCallback(AppLocation location) {
        // Same null rules as getAdUnit.
        return mLocationCallbacks != null ? mLocationCallbacks.get(location) : null;
    }
}
