/*
 * Dagger module, run at launch, that supplies the splash timing config and the ad callback helper.
 * It is marked incomplete because OkHttpClient and FeedConfig must be bound elsewhere in the
 * graph.
 */
package com.torlator.awe.splash;

import com.torlator.awe.ads.AdCallbackHelper;
import com.torlator.awe.ads.AdMobAdCallbackHelper;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.core.ioc.OnLaunchIocModule;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module(complete = false, injects = {
    SplashTimerConfig.class,
    AdCallbackHelper.class
})
public class SplashTimerIocModule implements OnLaunchIocModule {

    @SuppressWarnings("unused") // Called by Dagger
    @Provides
    public SplashTimerConfig provideSplashTimerConfig() {
        // Returns a new instance on every request, since the method has no singleton scope.
        return new DefaultSplashTimerConfig();
    }

    @Provides
    AdCallbackHelper provideAdCallbackHelper(OkHttpClient okHttpClient, FeedConfig feedConfig) {
        return new AdMobAdCallbackHelper(okHttpClient, feedConfig);
    }

}
