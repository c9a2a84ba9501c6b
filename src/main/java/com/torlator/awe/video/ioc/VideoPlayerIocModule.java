/*
 * Declares how the video player's collaborators are built. Each @Provides method returns a default
 * implementation of one type and takes its inputs as parameters that the graph resolves, either
 * from other methods here or from modules that provide Context, WatchlistAgent, DevOptions,
 * UserOptions, AssetFetcher, VideoUrlTokenizer, BosResponse and OkHttpClient. Methods marked
 * @Singleton are built once per graph; all others run on every request. Media playback is
 * assembled as a chain: OkHttpClient, PlaybackConfig and the bandwidth meter feed a
 * DataSource.Factory, which feeds the HLS and extractor providers, which together with
 * VideoFormatFinder feed MediaSourceProviderFinder.
 */
package com.torlator.awe.video.ioc;

import android.content.Context;
import android.media.AudioManager;
import android.view.accessibility.CaptioningManager;

import com.torlator.awe.caption.ICaptionParser;
import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.caption.settings.DefaultCaptionSettingsManager;
import com.torlator.awe.caption.smpte.SmpteCaptionParser;
import com.torlator.awe.linear.DefaultLinearRatingProvider;
import com.torlator.awe.linear.LinearRatingProvider;
import com.torlator.awe.ui.player.ExoPlayerControlsConfigurationProvider;
import com.torlator.awe.ui.player.PlayerControlsConfigurationProvider;
import com.torlator.awe.ui.player.UserControlsFragment;
import com.torlator.awe.video.ad.DefaultVideoAdManager;
import com.torlator.awe.video.ad.VideoAdManager;
import com.torlator.awe.video.caption.mvp.CaptionComponentContract;
import com.torlator.awe.video.caption.mvp.InStreamCaptionPresenter;
import com.torlator.awe.video.caption.visibility.CaptionVisibilityController;
import com.torlator.awe.video.caption.visibility.InStreamCaptionVisibilityController;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.component.visibility.DefaultComponentVisibilityController;
import com.torlator.awe.video.controller.AudioFocusManager;
import com.torlator.awe.video.controller.CompletionController;
import com.torlator.awe.video.controller.DefaultAudioFocusManager;
import com.torlator.awe.video.controller.DefaultCompletionController;
import com.torlator.awe.video.controller.DefaultKeepScreenOnManager;
import com.torlator.awe.video.controller.DefaultNetworkStateController;
import com.torlator.awe.video.controller.DefaultOrientationChangeMonitorManager;
import com.torlator.awe.video.controller.DefaultStillWatchingController;
import com.torlator.awe.video.controller.DefaultUnrecoverableExceptionController;
import com.torlator.awe.video.controller.DefaultVideoCompletionManager;
import com.torlator.awe.video.controller.KeepScreenOnManager;
import com.torlator.awe.video.controller.NetworkStateController;
import com.torlator.awe.video.controller.OrientationChangeMonitorManager;
import com.torlator.awe.video.controller.StillWatchingController;
import com.torlator.awe.video.controller.UnrecoverableExceptionController;
import com.torlator.awe.video.controller.VideoCompletionManager;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.format.DefaultVideoFormatFinder;
import com.torlator.awe.video.format.VideoFormatFinder;
import com.torlator.awe.video.history.DefaultVideoHistoryComponent;
import com.torlator.awe.video.history.VideoHistoryComponent;
import com.torlator.awe.video.network.DefaultWifiStatePresenter;
import com.torlator.awe.video.network.WifiStatePresenter;
import com.torlator.awe.video.onnext.config.DefaultStillWatchingConfig;
import com.torlator.awe.video.onnext.config.StillWatchingConfig;
import com.torlator.awe.video.player.DefaultVideoPlayerChromecastSupportConfigHelper;
import com.torlator.awe.video.player.DefaultVideoPlayerMediatorSupplier;
import com.torlator.awe.video.player.VideoPlayerChromecastSupportConfigComponent;
import com.torlator.awe.video.player.VideoPlayerMediatorSupplier;
import com.torlator.awe.video.player.exo.player.DefaultExoPlayerFactoryWrapper;
import com.torlator.awe.video.player.exo.player.DefaultExoPlayerUrlProvider;
import com.torlator.awe.video.player.exo.player.ExoPlayerFactoryWrapper;
import com.torlator.awe.video.player.exo.player.ExoPlayerUrlProvider;
import com.torlator.awe.video.player.exo.player.PlaybackConfig;
import com.torlator.awe.video.player.exo.player.drm.DefaultDrmSessionManagerProvider;
import com.torlator.awe.video.player.exo.player.drm.DrmSessionManagerProvider;
import com.torlator.awe.video.player.exo.player.mediasource.DefaultExtractorMediaSourceProvider;
import com.torlator.awe.video.player.exo.player.mediasource.DefaultHlsMediaSourceProvider;
import com.torlator.awe.video.player.exo.player.mediasource.ExtractorMediaSourceProvider;
import com.torlator.awe.video.player.exo.player.mediasource.HlsMediaSourceProvider;
import com.torlator.awe.video.player.exo.player.mediasource.finder.DefaultMediaSourceProviderFinder;
import com.torlator.awe.video.player.exo.player.mediasource.finder.MediaSourceProviderFinder;
import com.torlator.awe.video.state.DefaultStateTranslator;
import com.torlator.awe.video.state.StateTranslator;
import com.torlator.awe.video.user.controls.DefaultPlayerControlsViewBinder;
import com.torlator.awe.video.user.controls.PlayerControlsViewBinder;
import com.torlator.awe.video.user.controls.UserControlsComponent;
import com.torlator.awe.video.user.feedback.DefaultUserFeedbackPresenter;
import com.torlator.awe.video.user.feedback.UserFeedbackPresenter;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.options.user.UserOptions;
import com.syladex.awe.core.video.VideoUrlTokenizer;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * complete = false lets parameters stay unbound here; library = true stops unused bindings from
 * being reported. The injects list names the graph's entry points, and the adapter's INJECTS array
 * lists them in the same order.
 */
@dagger.Module(complete = false, library = true, injects = {CaptionSettingsManager.class, CompletionController.class,
        ComponentVisibilityController.class, NetworkStateController.class, WifiStatePresenter.class, EventBus.class,
        UnrecoverableExceptionController.class, VideoAdManager.class, PlayerControlsConfigurationProvider.class,
        UserControlsComponent.class, VideoPlayerMediatorSupplier.class, VideoHistoryComponent.class,
        VideoPlayerChromecastSupportConfigComponent.class, CaptionVisibilityController.class,
        VideoCompletionManager.class, KeepScreenOnManager.class, AudioManager.class, AudioFocusManager.class,
        StateTranslator.class, UserFeedbackPresenter.class, StillWatchingController.class, StillWatchingConfig.class,
        OrientationChangeMonitorManager.class, CaptionComponentContract.Presenter.class, PlayerControlsViewBinder.class,
        DrmSessionManagerProvider.class, MediaSourceProviderFinder.class, ExoPlayerFactoryWrapper.class,
        LinearRatingProvider.class, ExoPlayerUrlProvider.class, VideoFormatFinder.class, LinearBosConfigV1.class})
public class VideoPlayerIocModule implements IocModule {

    // Uses the Context binding as given, whereas provideAudioManager first calls
    // getApplicationContext. The cast is not checked at compile time, and @Singleton means the
    // service is looked up once.
    @Provides
    @Singleton
    public CaptioningManager provideCaptioningManager(Context applicationContext) {
        return (CaptioningManager) applicationContext.getSystemService(Context.CAPTIONING_SERVICE);
    }

    // @Singleton, so every InStreamCaptionPresenter shares one settings manager, built over the
    // single CaptioningManager.
    @Provides
    @Singleton
    public CaptionSettingsManager provideCaptionManager(CaptioningManager captioningManager) {
        return new DefaultCaptionSettingsManager(captioningManager);
    }

    @Provides
    public VideoAdManager provideVideoAdManager() {
        return new DefaultVideoAdManager();
    }

    @Provides
    public VideoPlayerMediatorSupplier provideVideoPlayerMediatorSupplier() {
        return new DefaultVideoPlayerMediatorSupplier();
    }

    // The history component and the completion controller below both take WatchlistAgent; each
    // call builds a new wrapper around it.
    @Provides
    public VideoHistoryComponent provideHistoryComponent(WatchlistAgent watchlistAgent) {
        return new DefaultVideoHistoryComponent(watchlistAgent);
    }

    @Provides
    public CompletionController provideCompletionController(WatchlistAgent watchlistAgent) {
        return new DefaultCompletionController(watchlistAgent);
    }

    @Provides
    public UnrecoverableExceptionController provideVideoNotReadyController() {
        return new DefaultUnrecoverableExceptionController();
    }

    @Provides
    public ComponentVisibilityController provideComponentVisibilityController() {
        return new DefaultComponentVisibilityController();
    }

    @Provides
    public NetworkStateController provideNetworkStateController() {
        return new DefaultNetworkStateController();
    }

    @Provides
    public ICaptionParser provideCaptionParser() {
        return new SmpteCaptionParser();
    }

    @Provides
    public PlayerControlsConfigurationProvider providePlayerControlsConfigurationProvider() {
        // Returns a shared constant, so leaving out @Singleton makes no difference to object
        // identity.
        return ExoPlayerControlsConfigurationProvider.INSTANCE;
    }

    // Package-private, like several provider methods here. The adapter can call it only because it
    // lives in the same package.
    @Provides
    PlayerControlsViewBinder providePlayerControlsViewBinder() {
        return DefaultPlayerControlsViewBinder.INSTANCE;
    }

    @Provides
    public UserControlsComponent providerUserControlsComponent() {
        // Builds a new fragment on every request, since the method is unscoped.
        return new UserControlsFragment();
    }

    @Provides
    public VideoPlayerChromecastSupportConfigComponent provideVideoPlayerChromecastSupportConfigComponent() {
        return new DefaultVideoPlayerChromecastSupportConfigHelper();
    }

    @Provides
    public StillWatchingController provideStillWatchingController(Context context, StillWatchingConfig stillWatchingConfig, DevOptions devOptions) {
        return new DefaultStillWatchingController(context, stillWatchingConfig, devOptions);
    }

    @Provides
    public StillWatchingConfig provideStillWatchingConfig(Context context) {
        // Only the Resources of the Context are passed on to DefaultStillWatchingConfig.
        return new DefaultStillWatchingConfig(context.getResources());
    }

    @Provides
    public StateTranslator provideStateTranslator() {
        return new DefaultStateTranslator();
    }

    @Provides
    public UserFeedbackPresenter provideUserFeedbackPresenter(Context context, StateTranslator stateTranslator, VideoAdManager videoAdManager) {
        return new DefaultUserFeedbackPresenter(context, stateTranslator, videoAdManager);
    }

    @Provides
    KeepScreenOnManager provideKeepScreenOnManager() {
        return new DefaultKeepScreenOnManager();
    }

    @Provides
    @Singleton
    public AudioManager provideAudioManager(Context context) {
        // Goes through getApplicationContext, so the cached AudioManager comes from the
        // application context rather than from whatever Context the binding supplies.
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    AudioFocusManager provideDefaultAudioFocusManager() {
        return new DefaultAudioFocusManager();
    }

    @Provides
    WifiStatePresenter provideWifiStatePresenter(Context context, UserOptions userOptions) {
        return new DefaultWifiStatePresenter(context, userOptions);
    }

    @Provides
    VideoCompletionManager provideVideoCompletionManager() {
        return new DefaultVideoCompletionManager();
    }

    @Provides
    @Singleton
    OrientationChangeMonitorManager provideOrientationChangeManager() {
        return new DefaultOrientationChangeMonitorManager();
    }

    @Provides
    CaptionComponentContract.Presenter provideCaptionPresenter(CaptionSettingsManager captionSettingsManager) {
        return new InStreamCaptionPresenter(captionSettingsManager);
    }

    @Provides
    public CaptionVisibilityController provideCaptionComponentVisibilityController() {
        return new InStreamCaptionVisibilityController();
    }

    @Provides
    EventBus provideEventBus() {
        return new EventBus();
    }

    @Provides
    @Singleton
    PlaybackConfig providePlaybackConfig() {
        // @Singleton around a constant; every consumer sees PlaybackConfig.DEFAULT.
        return PlaybackConfig.DEFAULT;
    }

    @Provides
    @Singleton
    DefaultBandwidthMeter provideDefaultBandwidthMeter() {
        // @Singleton, so the DataSource.Factory and the ExoPlayer factory wrapper receive the same
        // meter.
        return new DefaultBandwidthMeter();
    }

    @Provides
    DataSource.Factory provideDataSourceFactory(OkHttpClient okHttpClient, PlaybackConfig playbackConfig,
                                                DefaultBandwidthMeter defaultBandwidthMeter) {
        // The meter is handed to OkHttpDataSourceFactory as its transfer listener, so transfers
        // through these data sources feed its bandwidth estimate. The user agent string is taken
        // from PlaybackConfig.
        return new OkHttpDataSourceFactory(okHttpClient, playbackConfig.userAgent(), defaultBandwidthMeter);
    }

    @Provides
    DrmSessionManagerProvider provideDrmSessionManagerProvider() {
        return new DefaultDrmSessionManagerProvider();
    }

    @Provides
    HlsMediaSourceProvider provideHlsMediaSourceProvider(DataSource.Factory dataSourceFactory) {
        return new DefaultHlsMediaSourceProvider(dataSourceFactory);
    }

    @Provides
    ExtractorMediaSourceProvider provideExtractorMediaSourceProvider(DataSource.Factory dataSourceFactory) {
        // A new DefaultExtractorsFactory is created on each call here rather than being injected.
        return new DefaultExtractorMediaSourceProvider(dataSourceFactory, new DefaultExtractorsFactory());
    }

    @Provides
    MediaSourceProviderFinder provideMediaSourceProviderFinder(HlsMediaSourceProvider hlsMediaSourceProvider,
                                                               ExtractorMediaSourceProvider extractorMediaSourceProvider,
                                                               VideoFormatFinder videoFormatFinder) {
        return new DefaultMediaSourceProviderFinder(hlsMediaSourceProvider, extractorMediaSourceProvider, videoFormatFinder);
    }

    @Provides
    ExoPlayerFactoryWrapper provideExoPlayerFactoryWrapper(Context context,
                                                           DefaultBandwidthMeter defaultBandwidthMeter,
                                                           PlaybackConfig playbackConfig) {
        return new DefaultExoPlayerFactoryWrapper(context, defaultBandwidthMeter, playbackConfig);
    }

    @Provides
    LinearBosConfigV1 provideLinearBosConfigV1(BosResponse _bosResponse) {
        // Passes the key "linear", the number 1 and the target class to BosResponse.getData. The
        // method is unscoped, so this lookup repeats for every consumer.
        return _bosResponse.getData("linear", 1, LinearBosConfigV1.class);
    }

    @Provides
    ExoPlayerUrlProvider provideExoPlayerUrlProvider(AssetFetcher assetFetcher, VideoUrlTokenizer videoUrlTokenizer,
                                                     DevOptions devOptions, LinearBosConfigV1 linearBosConfigV1) {
        return new DefaultExoPlayerUrlProvider(assetFetcher, videoUrlTokenizer, devOptions, linearBosConfigV1);
    }

    @Provides
    LinearRatingProvider provideLinearRatingProvider(LinearBosConfigV1 linearBosConfigV1) {
        // The second argument is the fixed string "TV-PG"; every DefaultLinearRatingProvider from
        // this graph is built with it.
        return new DefaultLinearRatingProvider(linearBosConfigV1, "TV-PG");
    }

    @Provides
    VideoFormatFinder provideVideoFormatFinder() {
        return new DefaultVideoFormatFinder();
    }
}
