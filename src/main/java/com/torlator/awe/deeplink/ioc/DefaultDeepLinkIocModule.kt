/*
 * Declares how the deep-link objects are built: an extractor with no dependencies, a builder
 * helper made from the home activity in AppConfig, and a factory whose entry builders all share
 * one helper instance. AppConfig is not provided here, so the module is marked as not complete and
 * needs another module to bind it. The adapter class wires these methods into the injector.
 */
package com.torlator.awe.deeplink.ioc

import com.torlator.awe.config.AppConfig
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
import com.syladex.awe.core.ioc.OnLaunchIocModule
import com.google.common.collect.Lists
import dagger.Module
import dagger.Provides

@Module(
    complete = false,
    injects = arrayOf(
        DeepLinkExtractor::class,
        DeepLinkFactory::class,
        DeepLinkEntryBuilderHelper::class
    ),
    library = true
)
class DefaultDeepLinkIocModule : OnLaunchIocModule {

    @Provides
    fun provideDeepLinkExtractor(): DeepLinkExtractor {
        return AuthoritylessDeepLinkExtractor()
    }

    @Provides
    fun provideBuilderHelper(appConfig: AppConfig): DeepLinkEntryBuilderHelper {
        // The helper receives only appConfig.homeActivity(), not the whole config.
        return DeepLinkEntryBuilderHelper(appConfig.homeActivity())
    }

    @Provides
    fun provideDeepLinkFactory(builderHelper: DeepLinkEntryBuilderHelper): DeepLinkFactory {
        // Five destination builders go into the list in this order, each built with the same
        // helper. The home builder is passed to the factory separately and is not part of the
        // list.
        val builders: ArrayList<DeepLinkEntryBuilder> = Lists.newArrayList(
            ShowDeepLinkEntryBuilder(builderHelper),
            ShowListDeepLinkEntryBuilder(builderHelper),
            MovieListDeepLinkEntryBuilder(builderHelper),
            VideoDeepLinkEntryBuilder(builderHelper),
            LivePlayerDeepLinkEntryBuilder(builderHelper)
        )
        return UriMatcherDeepLinkFactory(
            HomeDeepLinkEntryBuilder(builderHelper),
            builders
        )
    }
}
