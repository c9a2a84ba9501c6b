/*
 * Declares the cast feature's object graph for Dagger 1. Each @Provides method builds a default
 * implementation for a cast type, taking its parameters from the graph, and the generated adapter
 * forwards requests to these methods. The four methods marked @Singleton are built once per graph,
 * while the rest return a new object per request. Complete = false lets parameters such as
 * BosResponse, WatchlistAgent and Gson come from other modules.
 */
package com.torlator.awe.cast.ioc;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.cast.channel.CastV3CustomChannel;
import com.torlator.awe.cast.channel.DefaultCastV3CustomChannel;
import com.torlator.awe.cast.channel.responder.CastChannelResponder;
import com.torlator.awe.cast.channel.responder.DefaultAutoPlayChannelResponder;
import com.torlator.awe.cast.comm.DefaultVideoTranslator;
import com.torlator.awe.cast.comm.VideoTranslator;
import com.torlator.awe.cast.helper.CastConfigHelper;
import com.torlator.awe.cast.helper.CastContextHelper;
import com.torlator.awe.cast.image.DefaultCastImagePicker;
import com.torlator.awe.cast.namespace.CastNamespace;
import com.torlator.awe.cast.namespace.DefaultCastNamespace;
import com.torlator.awe.cast.ui.controller.DefaultUIMediaControllerFactory;
import com.torlator.awe.cast.ui.controller.UIMediaControllerFactory;
import com.torlator.awe.cast.watchlist.CastV3WatchlistManager;
import com.torlator.awe.cast.watchlist.DefaultCastV3WatchlistManager;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.data.entity.helper.AssetHelper;
import com.torlator.awe.data.entity.helper.DefaultAssetHelper;
import com.torlator.awe.services.DefaultPlayServicesVersionCheck;
import com.torlator.awe.services.PlayServicesVersionCheck;
import com.torlator.awe.version.AppInfoHelper;
import com.torlator.awe.video.format.VideoFormatFinder;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.video.VideoUrlTokenizer;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                CastContextHelper.class,
                CastV3CustomChannel.class,
                CastV3WatchlistManager.class,
                CastNamespace.class,
                UIMediaControllerFactory.class,
                VideoTranslator.class,
                AssetHelper.class,
                ImagePicker.class,
                CastConfigHelper.class,
                ChromecastBosConfigV1.class,
                PlayServicesVersionCheck.class,
                CastChannelResponder.class
        },
        complete = false,
        library = true
)
public class CastV3IocModule implements IocModule {
    // Stored at construction and used only by provideCastV3CustomChannel and
    // provideCastWatchlistManager; provideTranslator takes its Context from the graph instead.
    private final Context mContext;

    public CastV3IocModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    CastContextHelper provideCastContextHelper(VideoTranslator videoTranslator, WatchlistAgent watchlistAgent) {
        // Singleton, so the VideoTranslator passed in is the one built on first request and is
        // kept for the graph's life.
        return new CastContextHelper(videoTranslator, watchlistAgent);
    }

    @Provides
    CastNamespace provideCastNamespace() {
        return new DefaultCastNamespace();
    }

    @Provides
    @Singleton
    CastV3CustomChannel provideCastV3CustomChannel() {
        // The namespace string is fixed here, so every consumer of the singleton channel uses the
        // same message namespace.
        return new DefaultCastV3CustomChannel(mContext, "urn:x-cast:com.torlator.awe.cast.messaging");
    }

    @Provides
    UIMediaControllerFactory provideUIMediaControllerFactory(TintHelper tintHelper, CastContextHelper castContextHelper, CaptionSettingsManager captionS) {
        // Not singleton: each injection gets a new factory, but the CastContextHelper inside is
        // the shared singleton.
        return new DefaultUIMediaControllerFactory(tintHelper, castContextHelper, captionS);
    }

    @Provides
    AssetHelper provideAssetHelper() {
        return new DefaultAssetHelper();
    }

    @Provides
    public VideoTranslator provideTranslator(Context context, CaptionSettingsManager captionSettingsManager, AppConfig appConfig, AppInfoHelper appInfoHelper, VideoFormatFinder videoFormatFinder, Gson gson) {
        return new DefaultVideoTranslator(context, captionSettingsManager, appConfig, appInfoHelper, videoFormatFinder, gson);
    }

    @Provides
    ImagePicker provideImagePicker() {
        return new DefaultCastImagePicker();
    }

    @Provides
    @Singleton
    public CastV3WatchlistManager provideCastWatchlistManager(WatchlistAgent watchlistAgent) {
        // Uses the module's stored Context rather than a graph binding.
        return new DefaultCastV3WatchlistManager(mContext, watchlistAgent);
    }

    @Provides
    @Singleton
    public CastChannelResponder provideSignRequestHandler(
            CastV3CustomChannel customChannel,
            AssetFetcher assetFetcher,
            VideoUrlTokenizer videoUrlTokenizer,
            VideoTranslator cache) {
        // The VideoTranslator parameter, named cache here, becomes the responder's fourth
        // argument; as the responder is a singleton, it keeps the first translator it is given.
        return new DefaultAutoPlayChannelResponder(
                customChannel,
                assetFetcher,
                videoUrlTokenizer,
                cache);
    }

    @Provides
    public CastConfigHelper provideCastConfigHelper(DevOptions devOptions, ChromecastBosConfigV1 chromecastBosConfigV1) {
        return new CastConfigHelper(devOptions, chromecastBosConfigV1);
    }

    @Provides
    public ChromecastBosConfigV1 provideChromecastBosConfigV1(@NonNull BosResponse response) {
        // Passes the key chromecast, the number 1 and the target class to getData and returns the
        // result as is. Because the method is unscoped, every injection repeats the lookup on the
        // current BosResponse.
        return response.getData("chromecast", 1, ChromecastBosConfigV1.class);
    }

    @Provides
    public PlayServicesVersionCheck provideGooglePlayServicesMinVersionCheckInfo() {
        // Unscoped, so each request builds a new DefaultPlayServicesVersionCheck.
        return new DefaultPlayServicesVersionCheck();
    }
}
