/*
 * Supplies the dependency graph at launch with the application Context, a DeviceClass computed
 * from it, and a Platform chosen from the device maker.
 */
package com.torlator.awe.config;

import android.content.Context;
import android.os.Build;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.Platform;
import com.syladex.awe.core.ioc.OnLaunchIocModule;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = {
                DeviceClass.class,
                Platform.class,
                Context.class
        }
)
public class DeviceIocModule implements OnLaunchIocModule {
    private final Context mContext;

    public DeviceIocModule(Context context) {
        // Only the application context is stored, never the context passed in.
        mContext = context.getApplicationContext();
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    DeviceClass provideDeviceClass(Context context) {
        return DeviceClass.getCalculatedDeviceClass(context);
    }

    @Provides
    Platform providePlatform() {
        // A Build.MANUFACTURER of "amazon", in any letter case, maps to AMAZON. Every other maker
        // maps to ANDROID.
        return Build.MANUFACTURER.equalsIgnoreCase("amazon")
                ? Platform.AMAZON
                : Platform.ANDROID;
    }
}
