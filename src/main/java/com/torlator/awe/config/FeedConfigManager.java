/*
 * Loads, downloads and caches the parsed feed configuration. Lookups go through the in-memory
 * mFeedConfig first, then the raw JSON that WebConfigurationManager keeps in a FeedHolder, parsed
 * by the FeedConfigApiAdapter. A download fetches the selected URL with OkHttp on the io
 * scheduler, stores the raw text, parses it, caches it and reports it to the Application. Once
 * mFeedConfig is set, both lookup and download return it without touching storage or the network.
 * A separate private SharedPreferences file holds the selected URL and the display flag.
 */
package com.torlator.awe.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.torlator.awe.Application;
import com.syladex.awe.android.util.WebConfigurationManager;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Manages loading, downloading, and storing {@link FeedConfig} objects.
 *
 * @deprecated
 */
@Deprecated
public class FeedConfigManager {
    /**
     * Name of the SharedPreferences file that holds only the selected URL and the
     * display-current-API flag; the config JSON itself is kept by WebConfigurationManager.
     */
    private static final String FILENAME_FEEDPICKER_MANAGER = "FILENAME_FEEDPICKER_MANAGER";
    private static final String PREF_SELECTED_URL = "PREF_SELECTED_URL";
    private static final String PREF_DISPLAY_CURRENT_API = "PREF_DISPLAY_CURRENT_API";

    private final OkHttpClient mOkHttpClient;
    private final FeedConfigApiAdapter mConfigApiAdapter;
    private final AppConfig mAppConfig;
    private final WebConfigurationManager mWebConfigurationManager = WebConfigurationManager.getInstance();

    private final Application mApplication;
    private final SharedPreferences mSharedPreferences;

    /**
     * Null until a notifying lookup or a download succeeds; after that it short-circuits every
     * lookup and download for the life of this instance.
     */
    private FeedConfig mFeedConfig;

    public FeedConfigManager(final Application application, final OkHttpClient okHttpClient
            , final AppConfig AppConfig, final FeedConfigApiAdapter configApiAdapter) {
        mApplication = application;
        mOkHttpClient = okHttpClient;

        mAppConfig = AppConfig;
        mConfigApiAdapter = configApiAdapter;

        mSharedPreferences = mApplication.getSharedPreferences(FILENAME_FEEDPICKER_MANAGER, Context.MODE_PRIVATE);
    }

    /**
     * Load existing feed configuration from the saved json. This will return an
     * {@link com.syladex.awe.atc.v5.legacy.model.config.FeedConfig} if one exists or an absent
     * {@link Optional} if not.
     *
     * @return previously loaded {@link com.syladex.awe.atc.v5.legacy.model.config.FeedConfig} or an absent
     * {@link Optional} if none exists.
     */
    public Optional<FeedConfig> retrieveConfig() {
        return retrieveConfig(true);
    }

    /**
     * Check whether or not a config is available locally to avoid unnecessary callbacks
     * @return true if a config is available and cached locally
     */
    public boolean isConfigAvailable() {
        // Passes false, so the stored JSON is parsed without being cached or reported to the
        // Application; until something caches it, each call parses the stored text again.
        return retrieveConfig(false).isPresent();
    }

    /**
     * Order is memory, then storage: a missing holder or a null or empty JSON string gives absent,
     * and a JSONException from the adapter is turned into absent rather than thrown.
     */
    private Optional<FeedConfig> retrieveConfig(final boolean notifyOfUpdates) {
        if (mFeedConfig != null) {
            return Optional.of(mFeedConfig);
        }

        String configJson = null;

        final FeedHolder feedHolder = mWebConfigurationManager.getConfiguration(mApplication, FeedHolder.class);
        if (feedHolder != null) {
            configJson = feedHolder.getFeedJson();
        }

        if (Strings.isNullOrEmpty(configJson)) {
            return Optional.absent();
        }

        try {
            final FeedConfig accessData = mConfigApiAdapter.fromString(configJson);
            // Only the notifying path caches the result, which is why isConfigAvailable has no
            // side effects.
            if (notifyOfUpdates) {
                updateConfigAndNotify(accessData);
            }
            return Optional.of(accessData);
        } catch (final JSONException e) {
            return Optional.absent();
        }
    }

    /**
     * Assigns the cache before calling the Application, so the object it receives is the cached
     * one and any later lookup returns that same instance.
     */
    private void updateConfigAndNotify(final FeedConfig accessData) {
        mFeedConfig = accessData;
        mApplication.onApplicationConfigurationLoaded(mFeedConfig);
    }

    /**
     * Download config at specified URL. This will return the feed for the currently selected environment.
     *
     * @return a {@link Single} that will emit a valid {@link FeedConfig}
     */
    public Single<FeedConfig> downloadConfig() {
        // A cached config is returned immediately, even if setSelectedUrl has changed the URL
        // since it was loaded.
        if (mFeedConfig != null) {
            return Single.just(mFeedConfig);
        }

        // A URL saved through setSelectedUrl wins; the AppConfig base URL is used only when none
        // has been saved.
        final String mUrl = getSelectedUrl(mAppConfig.baseUrl());
        Timber.d("Use config URL: %s", mUrl);
        return fetchConfigString(mUrl)
                .flatMap(new Function<String, Single<FeedConfig>>() {
                    @Override
                    public Single<FeedConfig> apply(final String feedJson) {
                        // The raw JSON is stored before it is parsed, so if fromString throws, the
                        // Single errors while the unparsed text stays in storage.
                        return Single.fromCallable(() -> {
                            Timber.d("config fetched");

                            // The configuration endpoint was successful. Save to internal storage for use the next
                            // time the app is used.
                            final FeedHolder feedHolder = new FeedHolder(feedJson);
                            mWebConfigurationManager.setConfiguration(mApplication, feedHolder);
                            final FeedConfig accessData = mConfigApiAdapter.fromString(feedJson);
                            updateConfigAndNotify(accessData);

                            return accessData;
                        });
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Blocks on execute inside fromCallable on the io scheduler. A non-successful status closes
     * the response and fails the Single with a FeedConfigException that carries the HTTP code and
     * message; otherwise the whole body is read as a string.
     */
    protected Single<String> fetchConfigString(@NonNull final String url) {
        return Single.fromCallable(() -> {
            final Request request = new Request.Builder().url(url).build();
            final Response response = mOkHttpClient.newCall(request).execute();

            if (!response.isSuccessful()) {
                response.close();
                throw new FeedConfigException(response.code(), response.message());
            }

            return response.body().string();
        }).subscribeOn(Schedulers.io());
    }

    public String getSelectedUrl(final String defaultUrl) {
        return mSharedPreferences.getString(PREF_SELECTED_URL, defaultUrl);
    }

    public void setSelectedUrl(final String selectedUrl) {
        mSharedPreferences.edit().putString(PREF_SELECTED_URL, selectedUrl).apply();
    }

    /**
     * Defaults to true when the flag has never been saved.
     */
    public boolean getDisplayCurrentApi() {
        return mSharedPreferences.getBoolean(PREF_DISPLAY_CURRENT_API, true);
    }

    public void setDisplayCurrentApi(final boolean displayCurrentApi) {
        mSharedPreferences.edit().putBoolean(PREF_DISPLAY_CURRENT_API, displayCurrentApi).apply();
    }

    /**
     * Holds only the raw JSON text that WebConfigurationManager saves and restores. Because
     * deserializeFromString always returns true, the checkState in the body constructor never
     * fails, and real parsing is left to FeedConfigApiAdapter.
     */
    public static class FeedHolder implements WebConfigurationManager.WebConfiguration {
        private String mFeedJson;

        public FeedHolder() {
        }

        public FeedHolder(final String body) {
            mFeedJson = body;

            Preconditions.checkState(deserializeFromString(mFeedJson), "Failed to deserialize feed!");
        }

        public String getFeedJson() {
            return mFeedJson;
        }

        @Override
        public boolean deserializeFromString(final String serializedString) {
            // Perform caching only, use the FeedConfigApiAdapter to actually parse the data
            mFeedJson = serializedString;
            return true;
        }

        @Override
        public String serializeToString() {
            return mFeedJson;
        }
    }


    public interface OnFeedConfigReadyListener {
        void onSuccess(FeedConfig config);

        void onError(String errorMessage);
    }

    /**
     * Keeps the HTTP status beside the message; for a 404 response with message "Not Found",
     * toString gives the class name followed by code=404 and message=Not Found.
     */
    public static final class FeedConfigException extends Exception {
        private final int code;

        public FeedConfigException(final int code, final String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("code", code)
                    .add("message", getMessage())
                    .toString();
        }
    }

}
