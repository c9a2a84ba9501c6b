/*
 * Declares how the app's fetchers are built for Dagger 1 dependency injection. A converter factory
 * wraps the injected ApiAdapterFactory. A RetrofitFetcherFactory then combines that converter
 * factory with the HTTP client, a base URL, the brand and the device class. Each of the eight
 * fetcher providers asks that factory for one fetcher. Several inputs come from other modules, so
 * this module alone does not form a complete graph.
 */
package com.torlator.atc;

import com.torlator.awe.config.AppConfig;
import com.torlator.awe.config.FeedPickerPreferences;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.BosFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.MvpdFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.RetrofitFetcherFactory;
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterConverterFactory;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory;
import com.syladex.awe.core.ioc.IocModule;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * The injects list names the types that can be requested directly from the graph. complete=false
 * allows dependencies bound outside this module, and library=true suppresses errors for providers
 * nobody uses.
 */
@Module(
        injects = {
                AssetFetcher.class,
                ContainerFetcher.class,
                ScheduleFetcher.class,
                TapeFetcher.class,
                SearchFetcher.class,
                MvpdFetcher.class,
                BosFetcher.class,
                AutoplayFetcher.class
        },
        library = true,
        complete = false)
public class FetcherIocModule implements IocModule {

    @Provides
    RetrofitFetcherFactory provideRetrofitFetcherFactory(OkHttpClient okHttpClient,
                                                         FeedPickerPreferences preferences,
                                                         AppConfig appConfig,
                                                         DeviceClass deviceClass,
                                                         ApiAdapterConverterFactory apiAdapterConverterFactory) {
        // A base URL saved in the feed picker preferences overrides the configured one. If
        // isBaseUrlSet returns true, getBaseUrl is used; otherwise appConfig.baseUrl() is used.
        // The choice is made each time a factory is provided, so the preference is read again for
        // every fetcher provided later.
        String baseUrl = preferences.isBaseUrlSet() ? preferences.getBaseUrl() : appConfig.baseUrl();
        return new RetrofitFetcherFactory(okHttpClient,
                baseUrl,
                appConfig.brand(),
                deviceClass,
                apiAdapterConverterFactory);
    }

    // No scope is declared, so each RetrofitFetcherFactory built gets its own converter factory.
    @Provides
    ApiAdapterConverterFactory provideApiAdapterConverterFactory(ApiAdapterFactory apiAdapterFactory) {
        return new ApiAdapterConverterFactory(apiAdapterFactory);
    }

    // Each fetcher provider only delegates. Which object is returned, and how its requests are
    // made, is decided by RetrofitFetcherFactory.
    @Provides
    AssetFetcher provideAssetFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.assetFetcher();
    }

    @Provides
    ContainerFetcher provideContainerFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.containerFetcher();
    }

    @Provides
    ScheduleFetcher provideScheduleFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.scheduleFetcher();
    }

    @Provides
    TapeFetcher provideTapeFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.tapeFetcher();
    }

    @Provides
    SearchFetcher provideSearchFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.searchFetcher();
    }

    @Provides
    MvpdFetcher provideMvpdFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.mvpdFetcher();
    }

    @Provides
    BosFetcher provideBosFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.bosFetcher();
    }

    @Provides
    AutoplayFetcher provideAutoplayFetcher(RetrofitFetcherFactory retrofitFetcherFactory) {
        return retrofitFetcherFactory.autoplayFetcher();
    }
}
