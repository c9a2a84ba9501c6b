/*
 * Supplies the app-wide Context, the AppConfig and two values derived from them to the Dagger
 * graph, reading only the two objects passed to its constructor.
 */
package com.torlator.awe.config;

import android.content.Context;
import android.os.Build;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.Platform;
import com.syladex.awe.core.ioc.IocModule;

import dagger.Provides;

/**
 * Application IOC module providing app-level dependencies for injection.
 */
@dagger.Module(injects = {AppConfig.class, Context.class, DeviceClass.class, Platform.class})
public class ApplicationIocModule implements IocModule {

    private final Context mContext;
    private AppConfig mAppConfig;

    public ApplicationIocModule(Context context, AppConfig appConfig) {
        mContext = context;
        mAppConfig = appConfig;
    }

    @Provides
    public AppConfig provideAppConfig() {
        return mAppConfig;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    DeviceClass provideDeviceClass() {
        // Taken from the config, so it always agrees with AppConfig.deviceClass().
        return mAppConfig.deviceClass();
    }

    @Provides
    Platform providePlatform() {
        // A case-insensitive manufacturer match selects the non-Android platform constant; every
        // other device gets ANDROID.
        return Build.MANUFACTURER.equalsIgnoreCase("amazon") ? Platform.AMAZON : Platform.ANDROID;
    }
}
