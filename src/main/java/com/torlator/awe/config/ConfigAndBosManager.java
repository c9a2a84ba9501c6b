/*
 * Loads the app config and the BOS response at startup, either from encrypted preferences or over
 * HTTP. download fetches the config first. Only after that succeeds does it fetch the BOS document
 * from a URL built by BosEndpointHelper. Each raw body is stored under its own preference key
 * before it is parsed. getFromSharedPreferences parses those stored strings back into a
 * ConfigAndBosResponse.
 */
package com.torlator.awe.config;

import android.support.annotation.NonNull;

import com.torlator.awe.Application;
import com.syladex.awe.android.util.EncryptedSharedPreferences;
import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.google.common.base.Optional;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Handles the data flow for completing the startup sequence requests: app config, and bos
 */
public class ConfigAndBosManager {
    /**
     * The arguments are the base URL, the API version and the brand. The base URL is joined with
     * no separator, so base "B/" with version 5 and brand "x" gives "B/5/x/config". A base URL
     * with no trailing slash would run straight into the version number.
     */
    private static final String CONFIG_URL_FORMAT = "%1$s%2$d/%3$s/config";

    /**
     * Each raw response body is stored under one of these keys, and getFromSharedPreferences reads
     * the same keys back.
     */
    private static final String PREFERENCES_KEY_FEED_CONFIG = "PREFERENCES_KEY_FEED_CONFIG";
    private static final String PREFERENCES_KEY_BOS_RESPONSE = "PREFERENCES_KEY_BOS_RESPONSE";

    private final OkHttpClient mOkHttpClient;
    private final FeedConfigApiAdapter mConfigApiAdapter;
    private final BosApiAdapter mBosApiAdapter;
    private final EncryptedSharedPreferences mConfigPreferences;
    private final String baseUrl;
    private final String configUrl;
    private final BosEndpointHelper mBosEndpointHelper;

    public ConfigAndBosManager(Application app, OkHttpClient okHttpClient,
                               FeedPickerPreferences feedPickerPreferences,
                               FeedConfigApiAdapter configApiAdapter,
                               BosApiAdapter bosResponseApiAdapter,
                               BosEndpointHelper bosEndpointHelper,
                               AppConfig config) {
        mOkHttpClient = okHttpClient;
        mConfigApiAdapter = configApiAdapter;
        mBosApiAdapter = bosResponseApiAdapter;
        mConfigPreferences = EncryptedSharedPreferences.getDefault(app);
        mBosEndpointHelper = bosEndpointHelper;

        // Get url from preferences (if exists), or app config default
        baseUrl = feedPickerPreferences.isBaseUrlSet()
                ? feedPickerPreferences.getBaseUrl()
                : config.baseUrl();
        // The URL is fixed at construction, so a base URL set in the feed picker afterwards only
        // takes effect in a new manager.
        configUrl = String.format(
                Locale.US,
                CONFIG_URL_FORMAT,
                baseUrl,
                config.apiVersion(),
                config.brand());
    }

    public Optional<ConfigAndBosResponse> getFromSharedPreferences() {
        Timber.v("[getFromSharedPreferences]");

        Optional<String> feedConfigString = mConfigPreferences
                .getString(PREFERENCES_KEY_FEED_CONFIG);

        Optional<String> bosResponseString = mConfigPreferences
                .getString(PREFERENCES_KEY_BOS_RESPONSE);

        // Both strings are required. If only one is stored, the method returns absent rather than
        // a partial result.
        if (feedConfigString.isPresent() && bosResponseString.isPresent()) {
            try {
                // If either stored string fails to parse, the exception is logged and the method
                // returns absent. A corrupt stored value therefore reads like a cache miss.
                return Optional.of(
                        ConfigAndBosResponse.create(
                                mConfigApiAdapter.fromString(feedConfigString.orNull()),
                                mBosApiAdapter.fromString(bosResponseString.orNull())
                        ));
            }catch (Exception ex) {
                Timber.d(ex, "failed to read configurations");
                return Optional.absent();
            }
        } else {
            Timber.d("config strings are not present");
        }

        return Optional.absent();
    }

    public Single<ConfigAndBosResponse> download() {
        Timber.d("Use config URL: %s", configUrl);

        // The config is fetched and saved before the BOS URL is composed. If the BOS request then
        // fails, the new config string stays saved next to any BOS string stored earlier.
        // subscribeOn(Schedulers.io()) runs both blocking calls on the IO scheduler when the
        // Single is subscribed.
        return fetchAndSaveTypedResponse(
                new Request.Builder()
                        .url(configUrl)
                        .build(),
                PREFERENCES_KEY_FEED_CONFIG,
                mConfigApiAdapter)
                .flatMap(config -> {
                    // The service root here is baseUrl, not configUrl. composeBosUrl appends the
                    // API version, the brand, "bos" and the device class as path segments.
                    HttpUrl bosUrl = mBosEndpointHelper.composeBosUrl(baseUrl);
                    Timber.d("Use bos URL: %s", bosUrl);
                    return fetchAndSaveTypedResponse(
                            new Request.Builder()
                                    .url(bosUrl)
                                    .build(),
                            PREFERENCES_KEY_BOS_RESPONSE,
                            mBosApiAdapter)
                            .map(bos -> ConfigAndBosResponse.create(config, bos));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Nothing runs until subscription. The raw body is saved first and parsed afterwards, so a
     * body that fails to parse is still stored, and getFromSharedPreferences later returns absent
     * for it.
     */
    protected <T> Single<T> fetchAndSaveTypedResponse(Request request,
                                                      @NonNull String prefKey,
                                                      @NonNull ApiAdapter<?, T> adapter) {
        return Single
                .fromCallable(() -> fetchRawResponse(request))
                .flatMap((rawResponse) ->
                        Single.fromCallable(() -> {
                            Timber.d("response fetched for key: %s", prefKey);
                            mConfigPreferences.putString(prefKey, rawResponse);
                            return adapter.fromString(rawResponse);
                        })
                );
    }

    @NonNull
    protected String fetchRawResponse(@NonNull Request request) throws IOException, ConfigHttpException {
        // Declared outside the try so that the finally block can close it and the final throw can
        // pass it on.
        Response response = null;

        try {
            response = mOkHttpClient.newCall(request).execute();

            // A non-success status or a null body falls through to ConfigHttpException, which
            // receives a response the finally block has already closed. If execute throws,
            // response stays null and the IOException propagates.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body is read in full before the finally block closes the response.
                    return body.string();
                }
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }

        throw new ConfigHttpException(response);
    }
}
