package com.syladex.awe.atc.v5.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.api.ToolboxIndexService;
import com.syladex.awe.atc.v5.fetcher.asset.AssetFetcher;
import com.syladex.awe.atc.v5.fetcher.asset.RetrofitAssetFetcher;
import com.syladex.awe.atc.v5.fetcher.auth.RetrofitSecondAuthFetcher;
import com.syladex.awe.atc.v5.fetcher.auth.SecondAuthFetcher;
import com.syladex.awe.atc.v5.fetcher.autoplay.AutoplayFetcher;
import com.syladex.awe.atc.v5.fetcher.autoplay.RetrofitAutoplayFetcher;
import com.syladex.awe.atc.v5.fetcher.bos.BosFetcher;
import com.syladex.awe.atc.v5.fetcher.bos.RetrofitBosFetcher;
import com.syladex.awe.atc.v5.fetcher.config.BrandConfigFetcher;
import com.syladex.awe.atc.v5.fetcher.config.RetrofitBrandConfigFetcher;
import com.syladex.awe.atc.v5.fetcher.containers.ContainersFetcher;
import com.syladex.awe.atc.v5.fetcher.containers.RetrofitContainersFetcher;
import com.syladex.awe.atc.v5.fetcher.index.IndexFetcher;
import com.syladex.awe.atc.v5.fetcher.index.RetrofitIndexFetcher;
import com.syladex.awe.atc.v5.fetcher.mvpd.MvpdFetcher;
import com.syladex.awe.atc.v5.fetcher.mvpd.RetrofitMvpdFetcher;
import com.syladex.awe.atc.v5.fetcher.schedule.RetrofitScheduleFetcher;
import com.syladex.awe.atc.v5.fetcher.schedule.ScheduleFetcher;
import com.syladex.awe.atc.v5.fetcher.search.RetrofitSearchFetcher;
import com.syladex.awe.atc.v5.fetcher.search.SearchFetcher;
import com.syladex.awe.atc.v5.fetcher.tape.RetrofitTapeFetcher;
import com.syladex.awe.atc.v5.fetcher.tape.TapeFetcher;
import com.syladex.awe.atc.v5.model.AtcTypeAdapterFactory;
import com.syladex.awe.atc.v5.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.model.index.BrandConfigUrlList;
import com.syladex.awe.atc.v5.model.jodatime.DurationTypeAdapter;
import com.syladex.awe.atc.v5.model.jodatime.InstantTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.joda.time.Duration;
import org.joda.time.Instant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p/>
 * Main entry point for the "Fetcher" abstraction of the library. It produces Fetcher implementations all backed by retrofit.
 */
public class RetrofitFetcherFactory {
    @NonNull
    private final String mBrand;
    @NonNull
    private final DeviceClass mDeviceClass;
    @NonNull
    private final AtcClientV5Service mAtcClientV5Service;
    @NonNull
    private final ToolboxIndexService mToolboxIndexService;

    /**
     * Simplest start point. Creates a Retrofit instance and specialized Retrofit Services.
     *
     * @param client      The Okhttp client instance.
     * @param baseUrl     The base url of the ATC v5 server, e.g. scheme://domain[:port]/path/
     * @param brand       A brand string which is added in the path.
     * @param deviceClass A DeviceClass like DeviceClass.ANDROID_TV which is added in the path.
     * @param gson        The Gson instance.
     */
    public RetrofitFetcherFactory(@NonNull OkHttpClient client,
            @NonNull String baseUrl,
            @NonNull String brand,
            @NonNull DeviceClass deviceClass,
            @NonNull Gson gson) {
        mBrand = brand;
        mDeviceClass = deviceClass;
        // If the baseUrl does not already end with a slash, add it.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // Every Single from these services subscribes on Schedulers.io(), so the network call runs
        // off the caller's thread. The supplied gson decodes all responses. Without the adapters
        // from defaultGsonBuilder(), the library's polymorphic assets and Joda types won't parse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // This single service instance is shared by every fetcher this factory creates, except the
        // index fetcher.
        mAtcClientV5Service = retrofit.create(AtcClientV5Service.class);

        // newBuilder() keeps the client, converter and call adapter but swaps the base URL. The
        // index service therefore never uses the baseUrl argument above.
        mToolboxIndexService = retrofit.newBuilder()
                .baseUrl("https://toolbox.vendor.example")
                .build()
                .create(ToolboxIndexService.class);
    }

    /**
     * Gson instance pre-configured for the library. Saves you from having to know the type adapters to register.
     *
     * @return A new instance with all the registered TypeAdapters and TypeAdapterFactories used by the library.
     */
    @NonNull
    public static Gson defaultGson() {
        // Builds a new Gson on every call. Keep and reuse one rather than calling this per
        // request.
        return defaultGsonBuilder().create();
    }

    /**
     * Gson instance pre-configured for the library. Saves you from having to know the type adapters to register.
     *
     * @return A new "Builder" instance with all the registered TypeAdapters and TypeAdapterFactories used by the library.
     */
    @NonNull
    public static GsonBuilder defaultGsonBuilder() {
        // Returns a new builder each time, so callers may register further adapters before
        // create() without affecting other callers. Adapters registered later for the same type
        // take precedence in Gson.
        return new GsonBuilder()
                .registerTypeAdapterFactory(AtcTypeAdapterFactory.create())
                .registerTypeAdapterFactory(BaseAsset.typeAdapterFactory())
                .registerTypeAdapter(BrandConfigUrlList.class, BrandConfigUrlList.typeAdapter())
                .registerTypeAdapter(Instant.class, InstantTypeAdapter.getTypeAdapter())
                .registerTypeAdapter(Duration.class, DurationTypeAdapter.getTypeAdapter());
    }

    /**
     * Create a new BrandConfigFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server brand configuration endpoint.
     */
    public BrandConfigFetcher brandConfigFetcher() {
        // Each factory method here returns a new fetcher. All of them share the service, brand and
        // device class fixed at construction, so changing brand means building another factory.
        return new RetrofitBrandConfigFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new RetrofitAssetFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server asset endpoints.
     */
    public AssetFetcher assetFetcher() {
        return new RetrofitAssetFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new RetrofitContainersFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server containers endpoint.
     */
    public ContainersFetcher containersFetcher() {
        return new RetrofitContainersFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new RetrofitScheduleFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server schedule endpoint.
     */
    public ScheduleFetcher scheduleFetcher() {
        return new RetrofitScheduleFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new TapeFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server tape endpoint.
     */
    public TapeFetcher tapeFetcher() {
        return new RetrofitTapeFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new SearchFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server search endpoint.
     */
    public SearchFetcher searchFetcher() {
        return new RetrofitSearchFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new MvpdFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server mvpd endpoint.
     */
    public MvpdFetcher mvpdFetcher() {
        return new RetrofitMvpdFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new BosFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server bos endpoint.
     */
    public BosFetcher bosFetcher() {
        return new RetrofitBosFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new AutoplayFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server autoplay endpoint.
     */
    public AutoplayFetcher autoplayFetcher() {
        return new RetrofitAutoplayFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new SecondAuthFetcher for use with the brand and deviceClass this instance was configured for.
     *
     * @return a Fetcher for the server second auth endpoint.
     */
    public SecondAuthFetcher secondAuthFetcher() {
        return new RetrofitSecondAuthFetcher(mAtcClientV5Service, mBrand, mDeviceClass);
    }

    /**
     * Create a new IndexFetcher.
     *
     * @return a Fetcher for the Index Service.
     */
    public IndexFetcher indexFetcher() {
        // Unlike the other fetchers, this one takes no brand or device class and talks only to the
        // toolbox index service.
        return new RetrofitIndexFetcher(mToolboxIndexService);
    }
}
