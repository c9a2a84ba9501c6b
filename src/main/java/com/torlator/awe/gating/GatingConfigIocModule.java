/*
 * Declares the Dagger providers for gating: a GatingConfig built from DevOptions, and a
 * GatingDelegate built from that config, so asking for the delegate also creates a config.
 */
package com.torlator.awe.gating;

import com.syladex.awe.core.gating.DefaultGatingConfig;
import com.syladex.awe.core.gating.DefaultGatingDelegate;
import com.syladex.awe.core.gating.GatingConfig;
import com.syladex.awe.core.gating.GatingDelegate;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.options.dev.DevOptions;

import dagger.Provides;

/**
 * complete is false because DevOptions comes from another module; injects names the types that may
 * be requested from the graph directly.
 */
@dagger.Module(
        complete = false,
        injects = {
                GatingConfig.class,
                GatingDelegate.class
        }
)
public class GatingConfigIocModule implements IocModule {

    public GatingConfigIocModule() {
        //nothing to do
    }

    @Provides
    GatingConfig provideGatingConfig(DevOptions devOptions) {
        return new DefaultGatingConfig(devOptions);
    }

    @Provides
    GatingDelegate provideGatingDelegate(GatingConfig gatingConfig) {
        return new DefaultGatingDelegate(gatingConfig);
    }

}
