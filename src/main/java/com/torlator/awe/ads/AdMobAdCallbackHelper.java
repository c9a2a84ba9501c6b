/*
 * Pings an ad-statistics callback URL over HTTP when the configured banner provider is AdMob.
 * pingAdStats chains three steps: extractAdCallback picks the callback for the location from the
 * feed config, extractAdCallbackUrl turns it into a URL, and pingAdCallbackUrl sends a GET on the
 * io scheduler. Any failure along the way, including a missing callback or URL, is swallowed, so
 * the returned Completable never emits an error. Each protected step can be overridden on its own.
 */
package com.torlator.awe.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;
import com.syladex.awe.atc.v5.legacy.model.config.ad.BannerAdProvider;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdCallback;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdMobAdProvider;
import com.google.common.base.Strings;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AdMobAdCallbackHelper implements AdCallbackHelper {
    /**
     * Executes the ping synchronously inside pingAdCallbackUrl, which is why that work is moved to
     * the io scheduler.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * Read on every ping, so a change of banner provider in this config takes effect on the next
     * call.
     */
    private final FeedConfig mFeedConfig;

    public AdMobAdCallbackHelper(OkHttpClient client, FeedConfig feedConfig) {
        mOkHttpClient = client;
        mFeedConfig = feedConfig;
    }

    @Override
    @NonNull
    public Completable pingAdStats(@NonNull AppLocation appLocation, @Nullable Map<String, String> adParams) {
        Timber.v("[pingAdStats] -> appLocation: %s, adParams: %s", appLocation, adParams);
        // RxJava 2 treats a null from the callable or from map as an error, so a missing
        // AdCallback or URL ends the chain there; onErrorComplete then turns it into plain
        // completion, just like the empty-URL branch below.
        return Single.fromCallable(() -> extractAdCallback(appLocation)) // get AdCallback
                .map(adCallback -> extractAdCallbackUrl(appLocation, adCallback, adParams)) // get callback url
                .flatMap(callbackUrl -> {
                    Timber.v("[pingAdStats] callbackUrl: %s", callbackUrl);
                    // An empty URL becomes an IllegalStateException; Exceptions.propagate returns
                    // runtime exceptions unchanged, so it is thrown as is and then swallowed by
                    // onErrorComplete.
                    if (Strings.isNullOrEmpty(callbackUrl)) {
                        Timber.v("[pingAdStats] no ping sent");
                        throw Exceptions.propagate(new IllegalStateException("no ad url"));
                    } else {
                        return pingAdCallbackUrl(callbackUrl);
                    }
                })
                .toCompletable()
                .onErrorComplete(); // no-op for errors
    }

    /**
     * Returns the callback for appLocation only when the banner provider is an AdMobAdProvider;
     * any other provider, or a null one (instanceof is false for null), gives null.
     */
    @Nullable
    protected AdCallback extractAdCallback(@NonNull AppLocation appLocation) {
        BannerAdProvider bannerAdProvider = mFeedConfig.getBannerAdProvider();
        if (bannerAdProvider instanceof AdMobAdProvider) {
            AdMobAdProvider adMobAdProvider = (AdMobAdProvider) bannerAdProvider;
            return adMobAdProvider.getCallback(appLocation);
        } else {
            Timber.v("[pingAdStats] no ping sent; ad provider is not AdMobAdProvider (%s)", bannerAdProvider);
            return null;
        }
    }

    /**
     * LAUNCH uses the parameterless callback URL; every other location needs a "#{SHOW_NAME}"
     * entry in adParams, whose value is passed to getCallbackURL. For example, a non-LAUNCH
     * location with adParams null, or without that key, gives null and so no ping.
     */
    @Nullable
    protected String extractAdCallbackUrl(@NonNull AppLocation appLocation,
                                          @Nullable AdCallback adCallback,
                                          @Nullable Map<String, String> adParams) {
        String adCallbackUrl;

        if (adCallback == null) {
            adCallbackUrl = null;
            Timber.v("Ad Callback is missing for %s", appLocation);
        } else {
            if (appLocation == AppLocation.LAUNCH) {
                adCallbackUrl = adCallback.getCallbackURL();
            } else if (adParams != null && adParams.containsKey("#{SHOW_NAME}")) {
                adCallbackUrl = adCallback.getCallbackURL(adParams.get("#{SHOW_NAME}"));
            } else {
                adCallbackUrl = null;
            }
        }
        return adCallbackUrl;
    }

    /**
     * Any response counts as success once its body has been read, whatever its status code; an
     * IOException fails the Single. A malformed URL makes Request.Builder.url throw, which
     * Single.create also delivers as an error.
     */
    protected Single<Object> pingAdCallbackUrl(@NonNull String callbackUrl) {
        return Single.create((SingleEmitter<Object> emitter) -> {
            Request request = new Request.Builder()
                    .url(callbackUrl)
                    .header("Connection", "close")
                    .build();

            try {
                Response response = mOkHttpClient.newCall(request).execute();
                String body = response.body().string();
                Timber.d("response code: %s, body: %s", response.code(), body);
                emitter.onSuccess(new Object());
            } catch (IOException e) {
                Timber.w(e, "ad callback request failed: %s", callbackUrl);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
