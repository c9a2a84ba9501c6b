/*
 * Turns the feed configuration JSON into a FeedConfig by filling a ConfigBuilder section by
 * section, handing nested objects and array elements to injected sub-adapters. The four core
 * strings, endpoints, urls, splashSponsor, adProvider, update and tvRatingPolicies are required,
 * so a missing one throws JSONException out of fromJson. Single update or rating entries, the
 * banner block, chromecastSettings and customValues fail softly: they are logged through Timber,
 * then skipped, defaulted or left null. When the banner or custom-values adapter is null, that
 * section is not read.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.BannerAdProviderApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.VideoAdProviderApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.BragSettings;
import com.syladex.awe.atc.v5.legacy.model.config.ChromecastConfig;
import com.syladex.awe.atc.v5.legacy.model.config.ConfigBuilder;
import com.syladex.awe.atc.v5.legacy.model.config.CustomValues;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.config.Feedback;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicyList;
import com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy;
import com.google.common.collect.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FeedConfigApiAdapterV5 implements FeedConfigApiAdapter {

    /**
     * Every adapter is injected and kept for the object's lifetime; the two marked Nullable switch
     * off their sections when absent.
     */
    private VideoAdProviderApiAdapter mVideoAdProviderAdapter;
    @Nullable
    private BannerAdProviderApiAdapter mBannerAdProviderAdapter;
    private UpdatePolicyApiAdapter mUpdatePolicyAdapter;
    private TvRatingPolicyApiAdapter mTvRatingPolicyAdapter;
    private EndpointPathApiAdapter mEndpointPathApiAdapter;
    private UrlApiAdapter mUrlApiAdapter;
    private ChromecastConfigApiAdapter mChromecastConfigApiAdapter;
    @Nullable
    private CustomValuesApiAdapter mCustomValuesApiAdapter;

    /**
     * Stores the adapters as given with no checks; a null required adapter surfaces only as a
     * NullPointerException during fromJson.
     */
    public FeedConfigApiAdapterV5(VideoAdProviderApiAdapter videoAdProviderAdapter,
                                  @Nullable BannerAdProviderApiAdapter bannerAdProviderAdapter,
                                  UpdatePolicyApiAdapter updatePolicyAdapter,
                                  TvRatingPolicyApiAdapter tvRatingPolicyAdapter,
                                  EndpointPathApiAdapter endpointPathApiAdapter,
                                  UrlApiAdapter urlApiAdapter,
                                  ChromecastConfigApiAdapter chromecastConfigApiAdapter,
                                  @Nullable CustomValuesApiAdapter customValuesApiAdapter) {
        mVideoAdProviderAdapter = videoAdProviderAdapter;
        mBannerAdProviderAdapter = bannerAdProviderAdapter;
        mUpdatePolicyAdapter = updatePolicyAdapter;
        mTvRatingPolicyAdapter = tvRatingPolicyAdapter;
        mEndpointPathApiAdapter = endpointPathApiAdapter;
        mUrlApiAdapter = urlApiAdapter;
        mChromecastConfigApiAdapter = chromecastConfigApiAdapter;
        mCustomValuesApiAdapter = customValuesApiAdapter;
    }

    @Override
    public FeedConfig fromString(String string) throws JSONException {
        // Throws JSONException if the text is not a JSON object, before any section is read.
        return fromJson(new JSONObject(string));
    }

    @Override
    public FeedConfig fromJson(JSONObject json) throws JSONException {
        ConfigBuilder configBuilder = new ConfigBuilder();

        // getString throws when any of these four keys is missing, which aborts the whole parse.
        configBuilder.setBaseEndpointUrl(json.getString("baseServiceURL"));
        configBuilder.setNetworkId(json.getString("networkId"));
        configBuilder.setSlotProfile(json.getString("slotProfile"));
        configBuilder.setChannelName(json.getString("channelName"));
        // Endpoints and urls are both required objects; each is handed whole to its enum-keyed
        // adapter.
        JSONObject endpoints = json.getJSONObject("endpoints");
        configBuilder.setEndpointPaths(mEndpointPathApiAdapter.fromJson(endpoints));

        JSONObject urls = json.getJSONObject("urls");
        configBuilder.setUrls(mUrlApiAdapter.fromJson(urls));

        // brag is optional, and when it is absent no BragSettings is set. When it is present, any
        // missing counter becomes 0 through optInt, e.g. {"daysUntilPrompt":3} gives (3,0,0,0).
        final JSONObject brag = json.optJSONObject("brag");
        if (brag != null) {
            int daysUntilFirstPrompt = brag.optInt("daysUntilPrompt");
            int daysUntilReminder = brag.optInt("daysUntilReminder");
            int launchesUntilFirstPrompt = brag.optInt("launchesUntilPrompt");
            int launchesUntilReminder = brag.optInt("launchesUntilReminder");
            BragSettings bragSettings = new BragSettings(daysUntilFirstPrompt, daysUntilReminder, launchesUntilFirstPrompt, launchesUntilReminder);
            configBuilder.setBragSettings(bragSettings);
        }

        // Feedback is set on every parse; missing address or subject keys give empty strings
        // rather than an error.
        String feedbackEmail = json.optString("feedbackEmailAddress");
        String feedbackSubject = json.optString("feedbackEmailSubject");
        Feedback feedback = new Feedback(feedbackEmail, feedbackSubject);
        configBuilder.setFeedback(feedback);

        // The array is required, and each element must be an object holding a forPlatform array,
        // or the parse throws.
        JSONArray jsonSplashSponsor = json.getJSONArray("splashSponsor");
        int sponsorCount = jsonSplashSponsor.length();
        List<Sponsor> sponsors = Lists.newArrayList();
        for (int i = 0; i < sponsorCount; i++) {
            JSONObject jsonSponsor = jsonSplashSponsor.getJSONObject(i);
            JSONArray platformArray = jsonSponsor.getJSONArray("forPlatform");
            // A sponsor is added once per "android" entry, so ["ios","android"] adds one and a
            // list naming android twice adds two; a missing sponsorURL becomes an empty string.
            for (int ii = 0; ii < platformArray.length(); ii++) {
                if ("android".equals(platformArray.getString(ii))) {
                    sponsors.add(new Sponsor(jsonSponsor.optString("sponsorURL")));
                }
            }
        }
        configBuilder.setSponsors(sponsors);

        // adProvider is required, and the video ad adapter reads the whole object.
        JSONObject adProvider = json.getJSONObject("adProvider");
        configBuilder.setVideoAdProvider(mVideoAdProviderAdapter.fromJson(adProvider));

        JSONArray jsonUpdatePolicies = json.getJSONArray("update");
        List<UpdatePolicy> policies = Lists.newArrayList();
        int policyCount = jsonUpdatePolicies.length();
        for (int i = 0; i < policyCount; i++) {
            // getJSONObject sits outside the try, so a non-object element aborts the parse.
            // Entries the adapter rejects (with V5, any forPlatform other than "android") are
            // skipped without parsing.
            if (mUpdatePolicyAdapter.hasKnowledgeOf(jsonUpdatePolicies.getJSONObject(i))) {
                try {
                    UpdatePolicy updatePolicy = mUpdatePolicyAdapter.fromJson(jsonUpdatePolicies.getJSONObject(i));
                    policies.add(updatePolicy);
                } catch (JSONException e) {
                    Timber.w(e, e.getMessage());
                }
            }
        }
        configBuilder.setUpdatePolicies(policies);

        JSONArray jsonTvRatingPolicies = json.getJSONArray("tvRatingPolicies");
        TvRatingPolicyList tvRatingPolicies = new TvRatingPolicyList();
        int ratingCount = jsonTvRatingPolicies.length();
        for (int i = 0; i < ratingCount; i++) {
            // Unlike the update loop, getJSONObject is inside the try here, so non-object elements
            // are also logged and skipped.
            try {
                tvRatingPolicies.add(mTvRatingPolicyAdapter.fromJson(jsonTvRatingPolicies.getJSONObject(i)));
            } catch (JSONException e) {
                Timber.w(e, e.getMessage());
            }
        }
        configBuilder.setTvRatingPolicies(tvRatingPolicies);

        // Needs both exts and its nested adConfig. A missing key or a parse error only logs,
        // leaving the banner provider unset.
        if (mBannerAdProviderAdapter != null) {
            try {
                JSONObject bannerAdProvider = json.getJSONObject("exts").getJSONObject("adConfig");
                configBuilder.setBannerAdProvider(mBannerAdProviderAdapter.fromJson(bannerAdProvider));
            } catch (JSONException e) {
                Timber.w(e, "Failed to parse banner ad configuration");
            }
        }

        // Any failure, including a missing chromecastSettings key, falls back to the adapter's
        // default, so a config is set on every successful parse.
        ChromecastConfig chromecastConfig;
        try {
            JSONObject jsonChromecastConfig = json.getJSONObject("chromecastSettings");
            chromecastConfig = mChromecastConfigApiAdapter.fromJson(jsonChromecastConfig);
        } catch (JSONException e) {
            Timber.w(e, "Failed to parse chromecast config. Use default config");
            chromecastConfig = mChromecastConfigApiAdapter.getDefault();
        }
        configBuilder.setChromecastConfig(chromecastConfig);

        // Stays null when the key is absent or not an object, when no adapter was injected, or
        // when parsing fails; null is passed to the builder in each case.
        CustomValues customValues = null;
        try {
            JSONObject jsonCustomValues = json.optJSONObject("customValues");
            if (jsonCustomValues != null && mCustomValuesApiAdapter != null) {
                customValues = mCustomValuesApiAdapter.fromJson(jsonCustomValues);
            }
        } catch (JSONException e) {
            Timber.w(e, "Failed to parse custom values.");
        }
        configBuilder.setCustomValues(customValues);

        // Runs only after every required section has parsed, since any earlier uncaught
        // JSONException leaves before this point.
        return configBuilder.build();
    }

}
