/*
 * Dagger module that wires the config-fetching graph: a NoOpsCustomValuesApiAdapter, together with
 * Platform and DeviceClass, builds an ApiAdapterFactoryV5. That factory then supplies the feed
 * config and BOS adapters, and the feed config adapter plus an OkHttpClient build the
 * DefaultConfigFetcher bound as OneOffConfigFetcher. OkHttpClient, Platform, DeviceClass and
 * FeedPickerPreferences are not provided here, which complete = false allows.
 */
package com.torlator.atc;

import com.torlator.awe.config.FeedPickerPreferences;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.Platform;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.NoOpsCustomValuesApiAdapter;
import com.syladex.awe.atc.v5.legacy.fetcher.config.DefaultConfigFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.config.OneOffConfigFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactoryV5;
import com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher;
import com.syladex.awe.core.ioc.IocModule;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Creates the highest level fetcher and needed dependencies.
 */
@Module(library = true, complete = false, injects =
{
    RetrofitIndexFetcher.class,
})
public class ConfigFetcherIocModule implements IocModule
{

    @Provides
    OneOffConfigFetcher provideOneOffConfigFetcher(OkHttpClient okHttpClient, FeedConfigApiAdapter feedConfigApiAdapter)
    {
        return new DefaultConfigFetcher(okHttpClient, feedConfigApiAdapter);
    }

    @Provides
    FeedConfigApiAdapter provideFeedConfigApiAdapter(ApiAdapterFactory adapterFactory)
    {
        // The adapter comes from whatever ApiAdapterFactory the graph binds, which in this module
        // is the V5 factory built below.
        return adapterFactory.feedConfigApiAdapter();
    }

    @Provides
    BosApiAdapter provideBosApiAdapter(ApiAdapterFactory adapterFactory)
    {
        return adapterFactory.bosApiAdapter();
    }

    @Provides
    RetrofitIndexFetcher provideRetrofitIndexFetcher(OkHttpClient okHttpClient, FeedPickerPreferences preferences)
    {
        // The base URL is read from the preferences each time this method runs and handed to the
        // fetcher's constructor.
        return new RetrofitIndexFetcher(okHttpClient, preferences.getBaseUrl());
    }

    @Provides
    ApiAdapterFactory provideApiAdapterFactory(Platform platform, DeviceClass deviceClass,
            CustomValuesApiAdapter customValuesApiAdapter)
    {
        return new ApiAdapterFactoryV5(platform, deviceClass, customValuesApiAdapter);
    }

    @Provides
    CustomValuesApiAdapter provideCustomValuesApiAdapter()
    {
        // With no scope annotation, each request for this binding constructs a new instance.
        return new NoOpsCustomValuesApiAdapter();
    }

}
