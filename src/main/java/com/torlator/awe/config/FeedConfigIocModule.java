/*
 * Supplies the feed-configuration objects to a Dagger object graph, passing the Application held
 * by the module into the manager and the preferences it builds. FeedConfig and BosResponse are
 * both taken from the ConfigAndBosManager's stored response, so a response must already be saved
 * before either is first injected. The other providers are unscoped and build a new object on
 * every request.
 */
package com.torlator.awe.config;

import com.torlator.awe.Application;
import com.torlator.awe.start.AppRestartHelper;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.core.ioc.IocModule;
import com.google.common.base.Optional;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The dagger IOC module for injecting
 * {@link com.syladex.awe.atc.v5.legacy.model.config.FeedConfig}-related classes.
 */
@dagger.Module(complete = false, injects = {
        ConfigAndBosManager.class,
        FeedConfig.class,
        BosResponse.class,
        FeedPickerPreferences.class,
        AppRestartHelper.class
}, library = true)
public class FeedConfigIocModule implements IocModule {
    private final Application mApplication;

    public FeedConfigIocModule(Application application) {
        mApplication = application;
    }

    // Not marked Singleton, so each injection of ConfigAndBosManager calls this method and gets a
    // fresh manager, whose own dependencies are resolved by Dagger first.
    @Provides
    ConfigAndBosManager provideConfigAndBosManager(final OkHttpClient okHttpClient
            , final FeedPickerPreferences feedPickerPreferences
            , final FeedConfigApiAdapter configApiAdapter
            , final BosApiAdapter bosApiAdapter
            , final BosEndpointHelper bosEndpointHelper
            , final AppConfig appConfig) {
        return new ConfigAndBosManager(mApplication
                , okHttpClient
                , feedPickerPreferences
                , configApiAdapter
                , bosApiAdapter
                , bosEndpointHelper
                , appConfig);
    }

    @Provides
    BosEndpointHelper provideBosEndpointHelper(final AppConfig appConfig, final DeviceClass deviceClass) {
        return new BosEndpointHelper(appConfig, deviceClass);
    }

    // As a Singleton this runs once per graph; later injections reuse the first FeedConfig even if
    // the stored response changes afterwards.
    @Provides @Singleton
    FeedConfig provideFeedConfig(final ConfigAndBosManager configAndBosManager) {
        return getConfigAndBosResponse(configAndBosManager).feedConfig();
    }

    @Provides @Singleton
    BosResponse provideBosResponse(final ConfigAndBosManager configAndBosManager) {
        return getConfigAndBosResponse(configAndBosManager).bosResponse();
    }

    // Shared by the FeedConfig and BosResponse providers; an absent stored response becomes an
    // IllegalStateException, so injecting either one before the configuration has been saved fails
    // at injection time.
    private ConfigAndBosResponse getConfigAndBosResponse(final ConfigAndBosManager configAndBosManager) {
        final Optional<ConfigAndBosResponse> configAndBosResponseFromSharedPreferences = configAndBosManager.getFromSharedPreferences();
        if (!configAndBosResponseFromSharedPreferences.isPresent()) {
            throw new IllegalStateException("configuration is not loaded properly");
        }

        return configAndBosResponseFromSharedPreferences.get();
    }

    @Provides
    FeedPickerPreferences provideFeedPickerPreferences(final AppConfig appConfig) {
        return new FeedPickerPreferences(mApplication, appConfig);
    }

    @Provides
    public AppRestartHelper provideAppRestartHelper() {
        return new AppRestartHelper();
    }
}
