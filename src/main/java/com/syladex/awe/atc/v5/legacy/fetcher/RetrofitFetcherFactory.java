package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterConverterFactory;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.AtcRetrofitServiceV5;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitAssetFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitAutoplayFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitBosFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitContainerFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitFeedConfigFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitMvpdFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitScheduleFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitSearchFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.impl.RetrofitTapeFetcher;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Factory class to produce instances of Retrofit-backed fetchers.
 *
 */
public class RetrofitFetcherFactory {
    /**
     * All three fields are fixed at construction and passed to every fetcher this factory makes.
     */
    @NonNull
    private final AtcRetrofitServiceV5 mAtcRetrofitServiceV5;
    @NonNull
    private final String mBrand;
    @NonNull
    private final DeviceClass mDeviceClass;

    /**
     * Instantiate the ATC v5 Retrofit fetcher factory.
     *  @param client An OkHttp client instance.
     * @param baseUrl The URL that serves as the base for all our API call.
     * @param brand The brand.
     * @param deviceClass The device class.
     * @param converterFactory A custom converter factory for this platform.
     */
    public RetrofitFetcherFactory(final @NonNull OkHttpClient client, final @NonNull String baseUrl, final @NonNull String brand,
                                  final @NonNull DeviceClass deviceClass, @NonNull ApiAdapterConverterFactory converterFactory) {
        mBrand = brand;
        mDeviceClass = deviceClass;
        // Retrofit rejects a base URL with a path that lacks a trailing slash. For example,
        // ".../v5" becomes ".../v5/", while ".../v5/" is kept as is.
        String adjustedBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";

        // A single service instance is built here and shared by all fetchers this factory creates.
        mAtcRetrofitServiceV5 = new Retrofit.Builder()
                .baseUrl(adjustedBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(converterFactory)
                .client(client)
                .build()
                .create(AtcRetrofitServiceV5.class);
    }

    /**
     * Create a fetcher for the supported feed configration operations.
     *
     * @return An implementation of the FeedConfigFetcher interface.
     */
    @SuppressWarnings("deprecation")
    public FeedConfigFetcher feedConfigFetcher() {
        // Each call builds a new fetcher; none are cached.
        return new RetrofitFeedConfigFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported asset operations.
     *
     * @return An implementation of the AssetFetcher interface.
     */
    public AssetFetcher assetFetcher() {
        return new RetrofitAssetFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported container operations.
     *
     * @return An implementation of the ContainerFetcher interface.
     */
    public ContainerFetcher containerFetcher() {
        return new RetrofitContainerFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported schedule operations.
     *
     * @return An implementation of the ScheduleFetcher interface.
     */
    public ScheduleFetcher scheduleFetcher() {
        return new RetrofitScheduleFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported tape operations.
     *
     * @return An implementation of the TapeFetcher interface.
     */
    public TapeFetcher tapeFetcher() {
        return new RetrofitTapeFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported search operations.
     *
     * @return An implementation of the SearchFetcher interface.
     */
    public SearchFetcher searchFetcher() {
        return new RetrofitSearchFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported mvpd operations.
     *
     * @return An implementation of the MvpdFetcher interface.
     */
    public MvpdFetcher mvpdFetcher() {
        return new RetrofitMvpdFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported bos operations.
     *
     * @return An implementation of the BosFetcher interface.
     */
    public BosFetcher bosFetcher() {
        return new RetrofitBosFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }

    /**
     * Create a fetcher for the supported autoplay operations.
     *
     * @return An implementation of the AutoplayFetcher interface.
     */
    public AutoplayFetcher autoplayFetcher() {
        return new RetrofitAutoplayFetcher(mAtcRetrofitServiceV5, mBrand, mDeviceClass);
    }
}
