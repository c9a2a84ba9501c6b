/*
 * Collects AdMob provider settings through setters, then build() passes the builder to the
 * AdMobAdProvider constructor, which reads each field back through these getters. The setters
 * return void, so calls cannot be chained. A setting left unset reaches the provider as null or
 * false.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad.admob;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;
import com.syladex.awe.atc.v5.legacy.model.config.ad.BannerAdProviderBuilder;

import java.util.Map;

public class AdMobAdProviderBuilder extends BannerAdProviderBuilder<AdMobAdProvider> {
    private String mSsid;
    private boolean mDoubleClickBeaconEnabled;
    private String mAdNetworkId;
    private String mEnvironment;
    /**
     * Both maps are stored by reference, not copied, so the provider's unmodifiable views still
     * reflect later changes made to them.
     */
    private Map<AppLocation, AdUnit> mAdUnits;
    private Map<AppLocation, AdCallback> mLocationCallbacks;

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    public boolean isDoubleClickBeaconEnabled() {
        return mDoubleClickBeaconEnabled;
    }

    public void setDoubleClickBeaconEnabled(boolean doubleClickBeaconEnabled) {
        mDoubleClickBeaconEnabled = doubleClickBeaconEnabled;
    }

    public String getAdNetworkId() {
        return mAdNetworkId;
    }

    public void setAdNetworkId(String adNetworkId) {
        mAdNetworkId = adNetworkId;
    }

    public String getEnvironment() {
        return mEnvironment;
    }

    public void setEnvironment(String environment) {
        mEnvironment = environment;
    }

    public Map<AppLocation, AdUnit> getAdUnits() {
        return mAdUnits;
    }

    public void setAdUnits(Map<AppLocation, AdUnit> adUnits) {
        mAdUnits = adUnits;
    }

    public Map<AppLocation, AdCallback> getCallbacks() {
        return mLocationCallbacks;
    }

    public void setCallbacks(Map<AppLocation, AdCallback> locationCallbacks) {
        mLocationCallbacks = locationCallbacks;
    }

    @Override
    public AdMobAdProvider build() {
        // Each call creates a new provider, but the builder stays usable and every provider it
        // builds shares the same two maps.
        return new AdMobAdProvider(this);
    }
}
