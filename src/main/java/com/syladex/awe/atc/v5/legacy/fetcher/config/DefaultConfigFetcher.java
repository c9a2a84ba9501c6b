/*
 * Fetches a feed config over HTTP and parses it into a FeedConfig. fetch returns a lazy Single
 * whose callable makes a blocking OkHttp call and passes the whole response body text to the
 * FeedConfigApiAdapter. Nothing is requested until the Single is subscribed, and both the work and
 * the result delivery run on the io scheduler.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.config;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.google.common.base.Preconditions;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultConfigFetcher implements OneOffConfigFetcher {
    @NonNull
    private final OkHttpClient mOkHttpClient;
    private final FeedConfigApiAdapter mFeedConfigApiAdapter;

    public DefaultConfigFetcher(@NonNull OkHttpClient okHttpClient, FeedConfigApiAdapter feedConfigApiAdapter) {
        mOkHttpClient = okHttpClient;
        mFeedConfigApiAdapter = feedConfigApiAdapter;
    }

    @Override
    public Single<FeedConfig> fetch(@NonNull final String configUrl) {
        // Checked when fetch is called rather than on subscription, so a null URL throws straight
        // away instead of arriving as an onError.
        Preconditions.checkNotNull(configUrl);

        // fromCallable defers the request to each subscription, so subscribing twice makes two
        // HTTP calls, and an exception thrown by the callable reaches subscribers as onError.
        return Single
                .fromCallable(
                        new Callable<FeedConfig>() {
                            @Override
                            public FeedConfig call() throws Exception {
                                Request request = new Request.Builder().url(configUrl).build();
                                // execute() blocks the calling thread, which is why subscribeOn
                                // moves the work onto the io scheduler.
                                Response response = mOkHttpClient.newCall(request).execute();

                                // The body is read into one string before parsing.
                                return mFeedConfigApiAdapter.fromString(response.body().string());
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
