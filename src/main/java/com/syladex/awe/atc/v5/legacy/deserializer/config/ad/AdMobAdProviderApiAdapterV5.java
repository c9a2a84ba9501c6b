/*
 * Builds an AdMob banner provider from a config object that holds a required "global" section plus
 * one section per device class. fromJson reads the global values first, because the ad network ID
 * found there is substituted into ad unit IDs and attached to callbacks. configureDeviceClass then
 * reads the section named by the injected DeviceClass. For each app location it collects ad units
 * and DoubleClick callback URLs into maps, which it hands to the builder. A missing or malformed
 * device section is logged, and the provider is built with only the global values.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdCallback;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdMobAdProvider;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdMobAdProviderBuilder;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdUnit;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdMobAdProviderApiAdapterV5 implements BannerAdProviderApiAdapter {
    /**
     * These are JSON keys and location section names. The #{...} strings are used verbatim as
     * field names when reading the config.
     */
    public static final String JSON_KEY = "adSize";
    public static final String JSON_WIDTH = "#{width}";
    public static final String JSON_HEIGHT = "#{height}";
    public static final String JSON_AD_MOB_AD_UNIT_ID = "adMobAdUnitID";
    public static final String JSON_CALLBACK_URL = "doubleClickCallbackURL";
    public static final String JSON_LOCATION_LAUNCH = "launch";
    public static final String JSON_LOCATION_SHOW_PAGE = "showpage";
    public static final String JSON_LOCATION_HOME = "home";
    public static final String JSON_LOCATION_EPISODE_PAGE = "episodepage";
    public static final String JSON_LOCATION_SHOW_LIST = "showlist";
    private static final String JSON_KEY_SSID = "#{ssid}";
    private static final String JSON_KEY_DOUBLE_CLICK_BEAKON_ENABLED = "doubleClickBeaconEnabled";
    private static final String JSON_KEY_GLOBAL = "global";
    private static final String JSON_KEY_ENVIRONMENT = "#{environment}";
    private static final String JSON_KEY_AD_NETWORK_ID = "#{adNetworkID}";
    /**
     * Has the same text as the global network ID key. Here it serves as the placeholder that is
     * replaced inside ad unit IDs.
     */
    private static final String EXP_AD_NETWORK_ID = JSON_KEY_AD_NETWORK_ID;

    /**
     * Selects which device section of the config is read, via its toJsonString value.
     */
    private DeviceClass mDeviceClass;

    public AdMobAdProviderApiAdapterV5(DeviceClass deviceClass) {
        mDeviceClass = deviceClass;
    }

    @Override
    public AdMobAdProvider fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    @Override
    public AdMobAdProvider fromJson(JSONObject jsonObject) throws JSONException {
        AdMobAdProviderBuilder adMobAdProviderBuilder = new AdMobAdProviderBuilder();
        // This must run before configureDeviceClass, since ad units and callbacks read the network
        // ID that the builder receives here. A missing global object throws out of fromJson.
        configureGlobalValues(adMobAdProviderBuilder, jsonObject.getJSONObject(JSON_KEY_GLOBAL));
        // Device-class errors are logged rather than thrown, so a provider is still returned.
        try {
            configureDeviceClass(adMobAdProviderBuilder, jsonObject, mDeviceClass);
        } catch (JSONException e) {
            Timber.w(e, "Failed to configure deviceClass: %s", mDeviceClass);
        }

        return adMobAdProviderBuilder.build();
    }

    protected void configureGlobalValues(AdMobAdProviderBuilder adMobAdProviderBuilder, JSONObject globalJson) throws JSONException {
        Timber.d("configuring global values");
        // The opt getters default missing values to empty text or false, so reading the global
        // fields never throws.
        adMobAdProviderBuilder.setSsid(globalJson.optString(JSON_KEY_SSID));
        adMobAdProviderBuilder.setDoubleClickBeaconEnabled(globalJson.optBoolean(JSON_KEY_DOUBLE_CLICK_BEAKON_ENABLED));
        adMobAdProviderBuilder.setAdNetworkId(globalJson.optString(JSON_KEY_AD_NETWORK_ID));
        adMobAdProviderBuilder.setEnvironment(globalJson.optString(JSON_KEY_ENVIRONMENT));
    }

    protected void configureDeviceClass(AdMobAdProviderBuilder adMobAdProviderBuilder, JSONObject jsonObject, DeviceClass deviceClass) throws JSONException {
        Timber.d("configuring device class %s", deviceClass.toJsonString());
        // A missing section for this device class throws here, before any ad units or callbacks
        // are set; fromJson catches it.
        JSONObject deviceJson = jsonObject.getJSONObject(deviceClass.toJsonString());
        // Ad units are read only for home, show list and episode page, while callbacks are read
        // for all five locations. So one location section can yield both an ad unit and a
        // callback.
        HashMap<AppLocation, AdUnit> adUnitHashes = Maps.newHashMap();
        configureAdUnit(adMobAdProviderBuilder, adUnitHashes, AppLocation.HOME, deviceJson.optJSONObject(JSON_LOCATION_HOME));
        configureAdUnit(adMobAdProviderBuilder, adUnitHashes, AppLocation.SHOW_LIST, deviceJson.optJSONObject(JSON_LOCATION_SHOW_LIST));
        configureAdUnit(adMobAdProviderBuilder, adUnitHashes, AppLocation.EPISODE, deviceJson.optJSONObject(JSON_LOCATION_EPISODE_PAGE));
        adMobAdProviderBuilder.setAdUnits(adUnitHashes);

        HashMap<AppLocation, AdCallback> callbackHashMap = Maps.newHashMap();
        configureSlot(adMobAdProviderBuilder, callbackHashMap, AppLocation.LAUNCH, deviceClass, deviceJson.optJSONObject(JSON_LOCATION_LAUNCH));
        configureSlot(adMobAdProviderBuilder, callbackHashMap, AppLocation.SHOW, deviceClass, deviceJson.optJSONObject(JSON_LOCATION_SHOW_PAGE));
        configureSlot(adMobAdProviderBuilder, callbackHashMap, AppLocation.HOME, deviceClass, deviceJson.optJSONObject(JSON_LOCATION_HOME));
        configureSlot(adMobAdProviderBuilder, callbackHashMap, AppLocation.EPISODE, deviceClass, deviceJson.optJSONObject(JSON_LOCATION_EPISODE_PAGE));
        configureSlot(adMobAdProviderBuilder, callbackHashMap, AppLocation.SHOW_LIST, deviceClass, deviceJson.optJSONObject(JSON_LOCATION_SHOW_LIST));

        adMobAdProviderBuilder.setCallbacks(callbackHashMap);
    }

    protected void configureAdUnit(AdMobAdProviderBuilder adMobAdProviderBuilder, Map<AppLocation, AdUnit> map, AppLocation appLocation, @Nullable JSONObject jsonObject) {
        // An absent location section adds nothing to the map.
        if (jsonObject == null) {
            Timber.d("[configureAdUnit] no json value for %s", appLocation);
            return;
        }
        Timber.d("configuring ad unit %s", appLocation);
        try {
            // A missing adMobAdUnitID throws and is caught below, so this location gets no ad
            // unit.
            String adMobAdUnit = jsonObject.getString(JSON_AD_MOB_AD_UNIT_ID);
            // Every occurrence of the placeholder is replaced by the global network ID. For
            // example, "/#{adNetworkID}/home" with network ID 1234 becomes "/1234/home".
            AdUnit adUnit = new AdUnit(adMobAdUnit.replace(EXP_AD_NETWORK_ID, adMobAdProviderBuilder.getAdNetworkId()));
            Timber.d("found adUnit AdMob id %s", adUnit.getAdMobId());
            JSONArray jsonArray = jsonObject.optJSONArray(JSON_KEY);
            // With a null map, the ad unit is parsed but not stored.
            if (map != null) {
                // A missing adSize array leaves the unit without sizes. A size missing width or
                // height gets 0 from optInt, but a non-object entry throws and drops the whole
                // unit for this location.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    final JSONObject adSizeJson = jsonArray.getJSONObject(i);
                    AdSize adSize = new AdSize(adSizeJson.optInt(JSON_WIDTH), adSizeJson.optInt(JSON_HEIGHT));
                    adUnit.addAdSize(adSize);
                }
                // The unit is stored only after all of its sizes have parsed.
                map.put(appLocation, adUnit);
            }

            Timber.d("configured ad unit with key %s", appLocation);
        } catch (JSONException e) {
            Timber.w(e, e.getMessage());
        }
    }

    protected void configureSlot(AdMobAdProviderBuilder adMobAdProviderBuilder, Map<AppLocation, AdCallback> callbackMap, AppLocation appLocation, DeviceClass deviceClass, @Nullable JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            Timber.d("[configureSlot] no json value for %s", appLocation);
            return;
        }

        // Only a non-empty doubleClickCallbackURL registers a callback. The callback also carries
        // the global network ID and the device class.
        String adCallback = jsonObject.optString(JSON_CALLBACK_URL);
        if (!Strings.isNullOrEmpty(adCallback)) {
            Timber.d("configuring callback slot %s", appLocation.toString());
            callbackMap.put(appLocation, new AdCallback(adCallback, adMobAdProviderBuilder.getAdNetworkId(), deviceClass));
        } else {
            Timber.d("no callback for slot %s", appLocation.toString());
        }
    }

}
