/*
 * Declares the Dagger module whose provider methods build the start-up helpers for splash timing,
 * ad callbacks, permissions, update policy, app info and deep links. Two chains run through it:
 * Context feeds AppInfoHelper, which feeds the update policy agent, and AppConfig feeds the
 * DeepLinkEntryBuilderHelper that every deep-link entry builder shares. No provider is annotated
 * as singleton, so each injection calls its method again.
 */
package com.torlator.awe.config

import android.content.Context

import com.torlator.awe.ads.AdCallbackHelper
import com.torlator.awe.ads.AdMobAdCallbackHelper
import com.torlator.awe.deeplink.AuthoritylessDeepLinkExtractor
import com.torlator.awe.deeplink.DeepLinkExtractor
import com.torlator.awe.deeplink.DeepLinkFactory
import com.torlator.awe.deeplink.UriMatcherDeepLinkFactory
import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilder
import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper
import com.torlator.awe.deeplink.intentbuilder.HomeDeepLinkEntryBuilder
import com.torlator.awe.deeplink.intentbuilder.LivePlayerDeepLinkEntryBuilder
import com.torlator.awe.deeplink.intentbuilder.MovieListDeepLinkEntryBuilder
import com.torlator.awe.deeplink.intentbuilder.ShowDeepLinkEntryBuilder
import com.torlator.awe.deeplink.intentbuilder.ShowListDeepLinkEntryBuilder
import com.torlator.awe.deeplink.intentbuilder.VideoDeepLinkEntryBuilder
import com.torlator.awe.splash.DefaultSplashTimerConfig
import com.torlator.awe.splash.SplashTimerConfig
import com.torlator.awe.start.DefaultPermissionsHelper
import com.torlator.awe.start.PermissionsHelper
import com.torlator.awe.stores.FlavoredUpdatePolicyAgent
import com.torlator.awe.version.AppInfoHelper
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig
import com.syladex.awe.core.ioc.IocModule
import com.google.common.collect.Lists

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

/**
 * Provides the ioc module for start up injections.
 */
@Module(
        complete = false,
        injects = arrayOf(
                SplashTimerConfig::class,
                AdCallbackHelper::class,
                PermissionsHelper::class,
                UpdatePolicyAgent::class,
                AppInfoHelper::class,
                DeepLinkExtractor::class,
                DeepLinkEntryBuilderHelper::class,
                DeepLinkFactory::class
        )
)
/**
 * complete = false in the annotation lets Context, OkHttpClient, FeedConfig and AppConfig be
 * injected here without this module providing them.
 */
class StartUpIocModule : IocModule {

    /**
     * Internal, so on the JVM the method name gets a module suffix, and that suffixed name is what
     * the module adapter calls.
     */
    @Provides
    internal fun provideSplashTimerConfig(): SplashTimerConfig {
        return DefaultSplashTimerConfig()
    }

    @Provides
    internal fun provideAdCallbackHelper(okHttpClient: OkHttpClient, feedConfig: FeedConfig): AdCallbackHelper {
        return AdMobAdCallbackHelper(okHttpClient, feedConfig)
    }

    @Provides
    fun providePermissionsHelper(context: Context): PermissionsHelper {
        return DefaultPermissionsHelper(context)
    }

    @Provides
    fun provideUpdatePolicyAgent(appInfoHelper: AppInfoHelper): UpdatePolicyAgent {
        return FlavoredUpdatePolicyAgent(appInfoHelper)
    }

    @Provides
    fun provideAppVersionHelper(context: Context): AppInfoHelper {
        return AppInfoHelper(context)
    }

    @Provides
    fun provideDeepLinkExtractor(): DeepLinkExtractor {
        return AuthoritylessDeepLinkExtractor()
    }

    @Provides
    fun provideBuilderHelper(appConfig: AppConfig): DeepLinkEntryBuilderHelper {
        // Only appConfig.homeActivity() is taken from the config, so the helper does not see the
        // rest of AppConfig.
        return DeepLinkEntryBuilderHelper(appConfig.homeActivity())
    }

    @Provides
    fun provideDeepLinkFactory(builderHelper: DeepLinkEntryBuilderHelper): DeepLinkFactory {
        // The five specific builders and the home builder below all receive the same builderHelper
        // instance.
        val entryPoints = Lists.newArrayList<DeepLinkEntryBuilder>().apply {
            add(ShowDeepLinkEntryBuilder(builderHelper))
            add(ShowListDeepLinkEntryBuilder(builderHelper))
            add(MovieListDeepLinkEntryBuilder(builderHelper))
            add(VideoDeepLinkEntryBuilder(builderHelper))
            add(LivePlayerDeepLinkEntryBuilder(builderHelper))
        }

        // The home builder goes in as its own argument, apart from the list of five.
        return UriMatcherDeepLinkFactory(HomeDeepLinkEntryBuilder(builderHelper), entryPoints)
    }

}
