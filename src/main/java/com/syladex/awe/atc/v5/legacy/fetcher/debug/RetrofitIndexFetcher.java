/*
 * Fetches the debug server index and per-brand index over HTTP, returning each as an RxJava
 * Single. The constructor builds a Retrofit AweIndexService on the given OkHttpClient and base
 * URL, with AweIndexConverterFactory parsing bodies, and serverIndex and brandIndex delegate to
 * it. brandIndexWithFullUrl bypasses Retrofit, issuing the request itself on the same client and
 * parsing with the factory's shared brand index adapter.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.debug;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.debug.BrandIndex;
import com.syladex.awe.atc.v5.legacy.model.debug.ServerIndexSet;
import com.google.common.base.Preconditions;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitIndexFetcher {
    @NonNull private final AweIndexService mAweIndexService;
    @NonNull private final OkHttpClient mOkHttpClient;

    public RetrofitIndexFetcher(@NonNull OkHttpClient okHttpClient, @NonNull String baseUrl) {
        mOkHttpClient = okHttpClient;
        // createWithScheduler(Schedulers.io()) makes each Single returned by the service run its
        // network call on the io scheduler, so callers need not add subscribeOn themselves.
        mAweIndexService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(new AweIndexConverterFactory())
                .client(mOkHttpClient)
                .baseUrl(baseUrl)
                .build().create(AweIndexService.class);
    }

    public Single<ServerIndexSet> serverIndex() {
        return mAweIndexService.serverIndex();
    }

    public Single<BrandIndex> brandIndex(@NonNull String index) {
        // Throws NullPointerException at call time, before any Single is built, instead of as a
        // later stream error.
        Preconditions.checkNotNull(index);
        return mAweIndexService.brandIndex(index);
    }

    @Deprecated
    public Single<BrandIndex> brandIndexWithFullUrl(@NonNull String index) {
        Preconditions.checkNotNull(index);
        // fromCallable defers the blocking execute until subscription, and subscribeOn moves it to
        // the io scheduler; anything thrown inside, such as an invalid URL or a parse failure,
        // reaches the subscriber as the Single's error.
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(index).build();
            // Here index is used as a complete URL, not a path resolved against the base URL given
            // to the constructor.
            Response response = mOkHttpClient.newCall(request).execute();
            return AweIndexConverterFactory.BRAND_INDEX_API_ADAPTER.fromString(response.body().string());
        }).subscribeOn(Schedulers.io());
    }
}
