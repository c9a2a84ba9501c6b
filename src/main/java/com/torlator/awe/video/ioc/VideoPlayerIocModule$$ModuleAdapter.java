/*
 * Connects each provider method of VideoPlayerIocModule to a Dagger 1 object graph. getBindings
 * creates one ProvidesBinding adapter per provider method and files it under the fully qualified
 * name of the type it serves. Each adapter keeps the module instance. Adapters whose method takes
 * parameters look up those bindings by key in attach, report them in getDependencies so the graph
 * can be validated, and in get read each dependency's current value and pass it to the matching
 * module method. The linker must call attach before get, because get dereferences fields that only
 * attach fills. Context, WatchlistAgent, DevOptions, UserOptions, AssetFetcher, VideoUrlTokenizer,
 * BosResponse and OkHttpClient have no binding here, so another module in the same graph must
 * supply them.
 */
package com.torlator.awe.video.ioc;

import android.content.Context;
import android.media.AudioManager;
import android.view.accessibility.CaptioningManager;

import com.torlator.awe.caption.ICaptionParser;
import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.linear.LinearRatingProvider;
import com.torlator.awe.ui.player.PlayerControlsConfigurationProvider;
import com.torlator.awe.video.ad.VideoAdManager;
import com.torlator.awe.video.caption.mvp.CaptionComponentContract;
import com.torlator.awe.video.caption.visibility.CaptionVisibilityController;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.controller.AudioFocusManager;
import com.torlator.awe.video.controller.CompletionController;
import com.torlator.awe.video.controller.KeepScreenOnManager;
import com.torlator.awe.video.controller.NetworkStateController;
import com.torlator.awe.video.controller.OrientationChangeMonitorManager;
import com.torlator.awe.video.controller.StillWatchingController;
import com.torlator.awe.video.controller.UnrecoverableExceptionController;
import com.torlator.awe.video.controller.VideoCompletionManager;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.format.VideoFormatFinder;
import com.torlator.awe.video.history.VideoHistoryComponent;
import com.torlator.awe.video.network.WifiStatePresenter;
import com.torlator.awe.video.onnext.config.StillWatchingConfig;
import com.torlator.awe.video.player.VideoPlayerChromecastSupportConfigComponent;
import com.torlator.awe.video.player.VideoPlayerMediatorSupplier;
import com.torlator.awe.video.player.exo.player.ExoPlayerFactoryWrapper;
import com.torlator.awe.video.player.exo.player.ExoPlayerUrlProvider;
import com.torlator.awe.video.player.exo.player.PlaybackConfig;
import com.torlator.awe.video.player.exo.player.drm.DrmSessionManagerProvider;
import com.torlator.awe.video.player.exo.player.mediasource.ExtractorMediaSourceProvider;
import com.torlator.awe.video.player.exo.player.mediasource.HlsMediaSourceProvider;
import com.torlator.awe.video.player.exo.player.mediasource.finder.MediaSourceProviderFinder;
import com.torlator.awe.video.state.StateTranslator;
import com.torlator.awe.video.user.controls.PlayerControlsViewBinder;
import com.torlator.awe.video.user.controls.UserControlsComponent;
import com.torlator.awe.video.user.feedback.UserFeedbackPresenter;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.options.user.UserOptions;
import com.syladex.awe.core.video.VideoUrlTokenizer;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

public final class VideoPlayerIocModule$$ModuleAdapter extends ModuleAdapter<VideoPlayerIocModule> {
  /**
   * Entry-point keys, one per class in the annotation's injects list and in the same order; Dagger
   * 1 only lets callers get or inject these types directly from the graph. Three entries carry the
   * members/ prefix (EventBus, AudioManager and LinearBosConfigV1), which keys them for members
   * injection. The others use the plain type key, which is the same string getBindings registers a
   * provider under.
   */
  private static final String[] INJECTS = { "com.torlator.awe.caption.settings.CaptionSettingsManager", "com.torlator.awe.video.controller.CompletionController", "com.torlator.awe.video.component.visibility.ComponentVisibilityController", "com.torlator.awe.video.controller.NetworkStateController", "com.torlator.awe.video.network.WifiStatePresenter", "members/com.torlator.awe.video.events.EventBus", "com.torlator.awe.video.controller.UnrecoverableExceptionController", "com.torlator.awe.video.ad.VideoAdManager", "com.torlator.awe.ui.player.PlayerControlsConfigurationProvider", "com.torlator.awe.video.user.controls.UserControlsComponent", "com.torlator.awe.video.player.VideoPlayerMediatorSupplier", "com.torlator.awe.video.history.VideoHistoryComponent", "com.torlator.awe.video.player.VideoPlayerChromecastSupportConfigComponent", "com.torlator.awe.video.caption.visibility.CaptionVisibilityController", "com.torlator.awe.video.controller.VideoCompletionManager", "com.torlator.awe.video.controller.KeepScreenOnManager", "members/android.media.AudioManager", "com.torlator.awe.video.controller.AudioFocusManager", "com.torlator.awe.video.state.StateTranslator", "com.torlator.awe.video.user.feedback.UserFeedbackPresenter", "com.torlator.awe.video.controller.StillWatchingController", "com.torlator.awe.video.onnext.config.StillWatchingConfig", "com.torlator.awe.video.controller.OrientationChangeMonitorManager", "com.torlator.awe.video.caption.mvp.CaptionComponentContract$Presenter", "com.torlator.awe.video.user.controls.PlayerControlsViewBinder", "com.torlator.awe.video.player.exo.player.drm.DrmSessionManagerProvider", "com.torlator.awe.video.player.exo.player.mediasource.finder.MediaSourceProviderFinder", "com.torlator.awe.video.player.exo.player.ExoPlayerFactoryWrapper", "com.torlator.awe.linear.LinearRatingProvider", "com.torlator.awe.video.player.exo.player.ExoPlayerUrlProvider", "com.torlator.awe.video.format.VideoFormatFinder", "members/com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1" };
  /**
   * Both arrays are empty: this adapter injects no static fields and pulls in no other modules, so
   * the graph only gains the bindings listed in getBindings.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public VideoPlayerIocModule$$ModuleAdapter() {
    // The arguments after the key list are, in order: static injections; overrides=false, so these
    // bindings may not replace others under the same key; includes; complete=false, so parameters
    // with no binding in this module are allowed because other modules supply them; and
    // library=true, so bindings that no entry point reaches are not reported.
    super(VideoPlayerIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public VideoPlayerIocModule newModule() {
    // Used when the graph is built from the module class rather than from a module instance, so
    // VideoPlayerIocModule has to keep its implicit no-argument constructor.
    return new VideoPlayerIocModule();
  }

  @Override
  public void getBindings(BindingsGroup map, VideoPlayerIocModule module) {
    // Each key is a binary class name and must match, character for character, the key a dependent
    // adapter passes to requestBinding; nested types use a dollar sign, as in DataSource$Factory
    // and CaptionComponentContract$Presenter. The linker resolves bindings by key, not by the
    // order of these lines. Adding a provider method to the module needs both a line here and a
    // new adapter class below.
    map.contributeProvidesBinding("android.view.accessibility.CaptioningManager", new ProvideCaptioningManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.caption.settings.CaptionSettingsManager", new ProvideCaptionManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.ad.VideoAdManager", new ProvideVideoAdManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.VideoPlayerMediatorSupplier", new ProvideVideoPlayerMediatorSupplierProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.history.VideoHistoryComponent", new ProvideHistoryComponentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.CompletionController", new ProvideCompletionControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.UnrecoverableExceptionController", new ProvideVideoNotReadyControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.component.visibility.ComponentVisibilityController", new ProvideComponentVisibilityControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.NetworkStateController", new ProvideNetworkStateControllerProvidesAdapter(module));
    // ICaptionParser is not in INJECTS and no adapter in this class requests it. It can only be
    // used as a dependency of a binding from elsewhere in the graph, and library=true keeps it
    // from being flagged as unused.
    map.contributeProvidesBinding("com.torlator.awe.caption.ICaptionParser", new ProvideCaptionParserProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.ui.player.PlayerControlsConfigurationProvider", new ProvidePlayerControlsConfigurationProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.user.controls.PlayerControlsViewBinder", new ProvidePlayerControlsViewBinderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.user.controls.UserControlsComponent", new ProviderUserControlsComponentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.VideoPlayerChromecastSupportConfigComponent", new ProvideVideoPlayerChromecastSupportConfigComponentProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.StillWatchingController", new ProvideStillWatchingControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.onnext.config.StillWatchingConfig", new ProvideStillWatchingConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.state.StateTranslator", new ProvideStateTranslatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.user.feedback.UserFeedbackPresenter", new ProvideUserFeedbackPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.KeepScreenOnManager", new ProvideKeepScreenOnManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.media.AudioManager", new ProvideAudioManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.AudioFocusManager", new ProvideDefaultAudioFocusManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.network.WifiStatePresenter", new ProvideWifiStatePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.VideoCompletionManager", new ProvideVideoCompletionManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.controller.OrientationChangeMonitorManager", new ProvideOrientationChangeManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.caption.mvp.CaptionComponentContract$Presenter", new ProvideCaptionPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.caption.visibility.CaptionVisibilityController", new ProvideCaptionComponentVisibilityControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.events.EventBus", new ProvideEventBusProvidesAdapter(module));
    // PlaybackConfig, DefaultBandwidthMeter, DataSource$Factory and the two media source providers
    // on the following lines are also missing from INJECTS; inside this module they are reached
    // only as dependencies of the player, data source and finder adapters.
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.PlaybackConfig", new ProvidePlaybackConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.exoplayer2.upstream.DefaultBandwidthMeter", new ProvideDefaultBandwidthMeterProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.exoplayer2.upstream.DataSource$Factory", new ProvideDataSourceFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.drm.DrmSessionManagerProvider", new ProvideDrmSessionManagerProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.mediasource.HlsMediaSourceProvider", new ProvideHlsMediaSourceProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.mediasource.ExtractorMediaSourceProvider", new ProvideExtractorMediaSourceProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.mediasource.finder.MediaSourceProviderFinder", new ProvideMediaSourceProviderFinderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.ExoPlayerFactoryWrapper", new ProvideExoPlayerFactoryWrapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1", new ProvideLinearBosConfigV1ProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.player.exo.player.ExoPlayerUrlProvider", new ProvideExoPlayerUrlProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.linear.LinearRatingProvider", new ProvideLinearRatingProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.video.format.VideoFormatFinder", new ProvideVideoFormatFinderProvidesAdapter(module));
  }

  /**
   * No dependencies, so it needs neither attach nor getDependencies. The false singleton flag
   * means each request calls provideVideoFormatFinder again, so MediaSourceProviderFinder and a
   * direct injection receive separate DefaultVideoFormatFinder objects.
   */
  public static final class ProvideVideoFormatFinderProvidesAdapter extends ProvidesBinding<VideoFormatFinder> {
    private final VideoPlayerIocModule module;

    public ProvideVideoFormatFinderProvidesAdapter(VideoPlayerIocModule module) {
      // The arguments are the key this binding serves, the singleton flag, and the module and
      // method names. The last two only label the binding in the linker's messages; lookups go by
      // the key alone.
      super("com.torlator.awe.video.format.VideoFormatFinder", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideVideoFormatFinder");
      this.module = module;
      // Marks the binding as coming from a library module so that full-graph validation does not
      // flag it when nothing consumes it. Every adapter in this class makes the same call right
      // after storing the module.
      setLibrary(true);
    }

    @Override
    public VideoFormatFinder get() {
      return module.provideVideoFormatFinder();
    }
  }

  /**
   * Depends only on LinearBosConfigV1, which this same module builds from BosResponse. Linking
   * this adapter therefore pulls in BosResponse from another module, then LinearBosConfigV1, then
   * the rating provider.
   */
  public static final class ProvideLinearRatingProviderProvidesAdapter extends ProvidesBinding<LinearRatingProvider> {
    private final VideoPlayerIocModule module;

    /**
     * Null until attach runs. Calling get before the linker has attached this adapter would fail
     * with a NullPointerException on this field.
     */
    private Binding<LinearBosConfigV1> linearBosConfigV1;

    public ProvideLinearRatingProviderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.linear.LinearRatingProvider", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideLinearRatingProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // VideoPlayerIocModule.class is recorded as the requester so that an unresolved key can be
      // traced back to this module. The class loader is what the linker uses if the key has to be
      // satisfied by a just-in-time binding.
      linearBosConfigV1 = (Binding<LinearBosConfigV1>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the one dependency so graph validation can confirm it resolves. The second set is
      // left empty because this binding injects no members; it only calls a provider method.
      getBindings.add(linearBosConfigV1);
    }

    @Override
    public LinearRatingProvider get() {
      // LinearBosConfigV1 is unscoped, so every call here makes the module fetch it from
      // BosResponse again before building a new DefaultLinearRatingProvider.
      return module.provideLinearRatingProvider(linearBosConfigV1.get());
    }
  }

  /**
   * Joins three bindings from outside this module, AssetFetcher, VideoUrlTokenizer and DevOptions,
   * with LinearBosConfigV1 from this module. All four must resolve before a URL provider can be
   * built.
   */
  public static final class ProvideExoPlayerUrlProviderProvidesAdapter extends ProvidesBinding<ExoPlayerUrlProvider> {
    private final VideoPlayerIocModule module;

    private Binding<AssetFetcher> assetFetcher;
    private Binding<VideoUrlTokenizer> urlTokenizer;
    private Binding<DevOptions> devOptions;
    private Binding<LinearBosConfigV1> linearBosConfigV1;

    public ProvideExoPlayerUrlProviderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.ExoPlayerUrlProvider", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideExoPlayerUrlProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The four lookups are independent of each other; each field gets the binding registered
      // under its own key string, so changing the order here changes nothing.
      assetFetcher = (Binding<AssetFetcher>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", VideoPlayerIocModule.class, getClass().getClassLoader());
      urlTokenizer = (Binding<VideoUrlTokenizer>) linker.requestBinding("com.syladex.awe.core.video.VideoUrlTokenizer", VideoPlayerIocModule.class, getClass().getClassLoader());
      devOptions = (Binding<DevOptions>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", VideoPlayerIocModule.class, getClass().getClassLoader());
      linearBosConfigV1 = (Binding<LinearBosConfigV1>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(assetFetcher);
      getBindings.add(urlTokenizer);
      getBindings.add(devOptions);
      getBindings.add(linearBosConfigV1);
    }

    @Override
    public ExoPlayerUrlProvider get() {
      // The values are read in the parameter order of provideExoPlayerUrlProvider. Each call asks
      // all four bindings again, so a new LinearBosConfigV1 is built each time, while
      // AssetFetcher, VideoUrlTokenizer and DevOptions follow whatever scope their own modules
      // give them.
      return module.provideExoPlayerUrlProvider(assetFetcher.get(), urlTokenizer.get(), devOptions.get(), linearBosConfigV1.get());
    }
  }

  /**
   * Turns the BosResponse supplied by another module into the configuration that
   * LinearRatingProvider and ExoPlayerUrlProvider consume. The binding is unscoped, so each of
   * those two adapters triggers its own lookup, and so does the LinearBosConfigV1 entry point in
   * INJECTS.
   */
  public static final class ProvideLinearBosConfigV1ProvidesAdapter extends ProvidesBinding<LinearBosConfigV1> {
    private final VideoPlayerIocModule module;

    private Binding<BosResponse> bosResponse;

    public ProvideLinearBosConfigV1ProvidesAdapter(VideoPlayerIocModule module) {
      super("com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideLinearBosConfigV1");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      bosResponse = (Binding<BosResponse>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.BosResponse", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bosResponse);
    }

    @Override
    public LinearBosConfigV1 get() {
      // No caching happens here or in the module method. If BosResponse changes between requests,
      // later consumers can receive a different configuration from earlier ones.
      return module.provideLinearBosConfigV1(bosResponse.get());
    }
  }

  /**
   * Combines Context from another module with two singletons from this one, the bandwidth meter
   * and PlaybackConfig. As a result, each wrapper receives the same meter instance that every
   * DataSource.Factory built here is given.
   */
  public static final class ProvideExoPlayerFactoryWrapperProvidesAdapter extends ProvidesBinding<ExoPlayerFactoryWrapper> {
    private final VideoPlayerIocModule module;

    private Binding<PlaybackConfig> playbackConfig;
    private Binding<DefaultBandwidthMeter> bandwidthMeter;
    private Binding<Context> context;

    public ProvideExoPlayerFactoryWrapperProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.ExoPlayerFactoryWrapper", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideExoPlayerFactoryWrapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach fills the fields in a different order from their declaration. That does not matter,
      // because each field is resolved by its own key and get passes the values in the module
      // method's parameter order.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
      bandwidthMeter = (Binding<DefaultBandwidthMeter>) linker.requestBinding("com.google.android.exoplayer2.upstream.DefaultBandwidthMeter", VideoPlayerIocModule.class, getClass().getClassLoader());
      playbackConfig = (Binding<PlaybackConfig>) linker.requestBinding("com.torlator.awe.video.player.exo.player.PlaybackConfig", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(bandwidthMeter);
      getBindings.add(playbackConfig);
    }

    @Override
    public ExoPlayerFactoryWrapper get() {
      // The wrapper itself is unscoped, so each injection builds a new
      // DefaultExoPlayerFactoryWrapper; only the meter and config inside it are shared.
      return module.provideExoPlayerFactoryWrapper(context.get(), bandwidthMeter.get(), playbackConfig.get());
    }
  }

  /**
   * Top of the media source chain. The HLS and extractor providers each depend on
   * DataSource$Factory, which depends on OkHttpClient, PlaybackConfig and the bandwidth meter;
   * VideoFormatFinder has no dependencies.
   */
  public static final class ProvideMediaSourceProviderFinderProvidesAdapter extends ProvidesBinding<MediaSourceProviderFinder> {
    private final VideoPlayerIocModule module;

    private Binding<HlsMediaSourceProvider> hlsMediaSourceProvider;
    private Binding<ExtractorMediaSourceProvider> extractorMediaSourceProvider;
    private Binding<VideoFormatFinder> videoFormatFinder;

    public ProvideMediaSourceProviderFinderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.mediasource.finder.MediaSourceProviderFinder", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideMediaSourceProviderFinder");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      hlsMediaSourceProvider = (Binding<HlsMediaSourceProvider>) linker.requestBinding("com.torlator.awe.video.player.exo.player.mediasource.HlsMediaSourceProvider", VideoPlayerIocModule.class, getClass().getClassLoader());
      extractorMediaSourceProvider = (Binding<ExtractorMediaSourceProvider>) linker.requestBinding("com.torlator.awe.video.player.exo.player.mediasource.ExtractorMediaSourceProvider", VideoPlayerIocModule.class, getClass().getClassLoader());
      videoFormatFinder = (Binding<VideoFormatFinder>) linker.requestBinding("com.torlator.awe.video.format.VideoFormatFinder", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(hlsMediaSourceProvider);
      getBindings.add(extractorMediaSourceProvider);
      getBindings.add(videoFormatFinder);
    }

    @Override
    public MediaSourceProviderFinder get() {
      // None of these three bindings or the data source factory is a singleton. Each call
      // therefore builds a new finder holding new HLS and extractor providers, and each of those
      // providers has its own DataSource.Factory.
      return module.provideMediaSourceProviderFinder(hlsMediaSourceProvider.get(), extractorMediaSourceProvider.get(), videoFormatFinder.get());
    }
  }

  /**
   * Only DataSource$Factory is injected. The module method creates the extractors factory itself,
   * so that part cannot be replaced through the graph.
   */
  public static final class ProvideExtractorMediaSourceProviderProvidesAdapter extends ProvidesBinding<ExtractorMediaSourceProvider> {
    private final VideoPlayerIocModule module;

    private Binding<DataSource.Factory> dataSourceFactory;

    public ProvideExtractorMediaSourceProviderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.mediasource.ExtractorMediaSourceProvider", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideExtractorMediaSourceProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      dataSourceFactory = (Binding<DataSource.Factory>) linker.requestBinding("com.google.android.exoplayer2.upstream.DataSource$Factory", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dataSourceFactory);
    }

    @Override
    public ExtractorMediaSourceProvider get() {
      // A new DataSource.Factory is fetched on every call, so two extractor providers never share
      // one factory object.
      return module.provideExtractorMediaSourceProvider(dataSourceFactory.get());
    }
  }

  /**
   * Has the same single dependency as the extractor adapter but makes its own request. The HLS and
   * extractor providers inside one finder therefore hold different DataSource.Factory objects that
   * share the same singleton config and meter.
   */
  public static final class ProvideHlsMediaSourceProviderProvidesAdapter extends ProvidesBinding<HlsMediaSourceProvider> {
    private final VideoPlayerIocModule module;

    private Binding<DataSource.Factory> dataSourceFactory;

    public ProvideHlsMediaSourceProviderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.mediasource.HlsMediaSourceProvider", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideHlsMediaSourceProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      dataSourceFactory = (Binding<DataSource.Factory>) linker.requestBinding("com.google.android.exoplayer2.upstream.DataSource$Factory", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dataSourceFactory);
    }

    @Override
    public HlsMediaSourceProvider get() {
      return module.provideHlsMediaSourceProvider(dataSourceFactory.get());
    }
  }

  /**
   * No dependencies and unscoped, so every injection gets a new DefaultDrmSessionManagerProvider.
   */
  public static final class ProvideDrmSessionManagerProviderProvidesAdapter extends ProvidesBinding<DrmSessionManagerProvider> {
    private final VideoPlayerIocModule module;

    public ProvideDrmSessionManagerProviderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.drm.DrmSessionManagerProvider", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideDrmSessionManagerProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DrmSessionManagerProvider get() {
      return module.provideDrmSessionManagerProvider();
    }
  }

  /**
   * The key is the binary name of the nested DataSource.Factory interface. The HLS and extractor
   * adapters request exactly this string, so renaming either side alone would leave them with an
   * unresolved binding.
   */
  public static final class ProvideDataSourceFactoryProvidesAdapter extends ProvidesBinding<DataSource.Factory> {
    private final VideoPlayerIocModule module;

    private Binding<OkHttpClient> okHttpClient;
    private Binding<PlaybackConfig> playbackConfig;
    private Binding<DefaultBandwidthMeter> bandwidthMeter;

    public ProvideDataSourceFactoryProvidesAdapter(VideoPlayerIocModule module) {
      super("com.google.android.exoplayer2.upstream.DataSource$Factory", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideDataSourceFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", VideoPlayerIocModule.class, getClass().getClassLoader());
      playbackConfig = (Binding<PlaybackConfig>) linker.requestBinding("com.torlator.awe.video.player.exo.player.PlaybackConfig", VideoPlayerIocModule.class, getClass().getClassLoader());
      bandwidthMeter = (Binding<DefaultBandwidthMeter>) linker.requestBinding("com.google.android.exoplayer2.upstream.DefaultBandwidthMeter", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClient);
      getBindings.add(playbackConfig);
      getBindings.add(bandwidthMeter);
    }

    @Override
    public DataSource.Factory get() {
      // PlaybackConfig and the meter are singletons, so every factory built here shares them.
      // OkHttpClient comes from another module, whose provider decides whether the client is
      // shared.
      return module.provideDataSourceFactory(okHttpClient.get(), playbackConfig.get(), bandwidthMeter.get());
    }
  }

  public static final class ProvideDefaultBandwidthMeterProvidesAdapter extends ProvidesBinding<DefaultBandwidthMeter> {
    private final VideoPlayerIocModule module;

    public ProvideDefaultBandwidthMeterProvidesAdapter(VideoPlayerIocModule module) {
      super("com.google.android.exoplayer2.upstream.DefaultBandwidthMeter", true, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideDefaultBandwidthMeter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DefaultBandwidthMeter get() {
      return module.provideDefaultBandwidthMeter();
    }
  }

  /**
   * The singleton flag is true, although the module returns the constant PlaybackConfig.DEFAULT,
   * so callers would see the same object even without caching.
   */
  public static final class ProvidePlaybackConfigProvidesAdapter extends ProvidesBinding<PlaybackConfig> {
    private final VideoPlayerIocModule module;

    public ProvidePlaybackConfigProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.exo.player.PlaybackConfig", true, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "providePlaybackConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PlaybackConfig get() {
      return module.providePlaybackConfig();
    }
  }

  /**
   * Unscoped: each request returns a new EventBus from provideEventBus, so two objects injected
   * separately hold different instances. The EventBus entry in INJECTS uses the members/ key
   * rather than this provision key.
   */
  public static final class ProvideEventBusProvidesAdapter extends ProvidesBinding<EventBus> {
    private final VideoPlayerIocModule module;

    public ProvideEventBusProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.events.EventBus", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideEventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EventBus get() {
      return module.provideEventBus();
    }
  }

  /**
   * No dependencies and unscoped; each request yields a new InStreamCaptionVisibilityController.
   */
  public static final class ProvideCaptionComponentVisibilityControllerProvidesAdapter extends ProvidesBinding<CaptionVisibilityController> {
    private final VideoPlayerIocModule module;

    public ProvideCaptionComponentVisibilityControllerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.caption.visibility.CaptionVisibilityController", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideCaptionComponentVisibilityController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CaptionVisibilityController get() {
      return module.provideCaptionComponentVisibilityController();
    }
  }

  /**
   * Depends on CaptionSettingsManager, a singleton built over the singleton CaptioningManager.
   * Every presenter created here is new, but all of them share one settings manager.
   */
  public static final class ProvideCaptionPresenterProvidesAdapter extends ProvidesBinding<CaptionComponentContract.Presenter> {
    private final VideoPlayerIocModule module;

    private Binding<CaptionSettingsManager> manager;

    public ProvideCaptionPresenterProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.caption.mvp.CaptionComponentContract$Presenter", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideCaptionPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      manager = (Binding<CaptionSettingsManager>) linker.requestBinding("com.torlator.awe.caption.settings.CaptionSettingsManager", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(manager);
    }

    @Override
    public CaptionComponentContract.Presenter get() {
      return module.provideCaptionPresenter(manager.get());
    }
  }

  /**
   * A singleton with no dependencies, so the first DefaultOrientationChangeMonitorManager created
   * is the one every consumer in the graph receives.
   */
  public static final class ProvideOrientationChangeManagerProvidesAdapter extends ProvidesBinding<OrientationChangeMonitorManager> {
    private final VideoPlayerIocModule module;

    public ProvideOrientationChangeManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.OrientationChangeMonitorManager", true, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideOrientationChangeManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OrientationChangeMonitorManager get() {
      return module.provideOrientationChangeManager();
    }
  }

  /**
   * No dependencies and unscoped; each request yields a new DefaultVideoCompletionManager.
   */
  public static final class ProvideVideoCompletionManagerProvidesAdapter extends ProvidesBinding<VideoCompletionManager> {
    private final VideoPlayerIocModule module;

    public ProvideVideoCompletionManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.VideoCompletionManager", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideVideoCompletionManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public VideoCompletionManager get() {
      return module.provideVideoCompletionManager();
    }
  }

  /**
   * Both dependencies, Context and UserOptions, come from other modules; neither is provided in
   * VideoPlayerIocModule.
   */
  public static final class ProvideWifiStatePresenterProvidesAdapter extends ProvidesBinding<WifiStatePresenter> {
    private final VideoPlayerIocModule module;

    private Binding<Context> context;
    private Binding<UserOptions> userOptions;

    public ProvideWifiStatePresenterProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.network.WifiStatePresenter", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideWifiStatePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
      userOptions = (Binding<UserOptions>) linker.requestBinding("com.syladex.awe.core.options.user.UserOptions", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(userOptions);
    }

    @Override
    public WifiStatePresenter get() {
      // A new presenter is built per request from whatever the two external bindings return at
      // that moment.
      return module.provideWifiStatePresenter(context.get(), userOptions.get());
    }
  }

  /**
   * Provides AudioFocusManager with no dependencies. It does not request the AudioManager binding
   * that this module also provides.
   */
  public static final class ProvideDefaultAudioFocusManagerProvidesAdapter extends ProvidesBinding<AudioFocusManager> {
    private final VideoPlayerIocModule module;

    public ProvideDefaultAudioFocusManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.AudioFocusManager", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideDefaultAudioFocusManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AudioFocusManager get() {
      return module.provideDefaultAudioFocusManager();
    }
  }

  /**
   * A singleton that depends on Context. The AudioManager is looked up once and then reused for
   * the whole graph, and it is also an entry point under its members/ key in INJECTS.
   */
  public static final class ProvideAudioManagerProvidesAdapter extends ProvidesBinding<AudioManager> {
    private final VideoPlayerIocModule module;

    private Binding<Context> context;

    public ProvideAudioManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("android.media.AudioManager", true, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideAudioManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public AudioManager get() {
      // On the first call the module resolves the service through the application context. Later
      // calls are served from the linker's singleton cache without reaching this method.
      return module.provideAudioManager(context.get());
    }
  }

  /**
   * No dependencies and unscoped; each request yields a new DefaultKeepScreenOnManager.
   */
  public static final class ProvideKeepScreenOnManagerProvidesAdapter extends ProvidesBinding<KeepScreenOnManager> {
    private final VideoPlayerIocModule module;

    public ProvideKeepScreenOnManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.KeepScreenOnManager", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideKeepScreenOnManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public KeepScreenOnManager get() {
      return module.provideKeepScreenOnManager();
    }
  }

  /**
   * Needs Context, StateTranslator and VideoAdManager. The last two come from unscoped bindings in
   * this module, so each presenter gets its own translator and ad manager, separate from any
   * injected elsewhere.
   */
  public static final class ProvideUserFeedbackPresenterProvidesAdapter extends ProvidesBinding<UserFeedbackPresenter> {
    private final VideoPlayerIocModule module;

    private Binding<Context> context;
    private Binding<StateTranslator> translator;
    private Binding<VideoAdManager> videoAdManager;

    public ProvideUserFeedbackPresenterProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.user.feedback.UserFeedbackPresenter", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideUserFeedbackPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
      translator = (Binding<StateTranslator>) linker.requestBinding("com.torlator.awe.video.state.StateTranslator", VideoPlayerIocModule.class, getClass().getClassLoader());
      videoAdManager = (Binding<VideoAdManager>) linker.requestBinding("com.torlator.awe.video.ad.VideoAdManager", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(translator);
      getBindings.add(videoAdManager);
    }

    @Override
    public UserFeedbackPresenter get() {
      // The three values are fetched fresh on each call, in the order of
      // provideUserFeedbackPresenter's parameters.
      return module.provideUserFeedbackPresenter(context.get(), translator.get(), videoAdManager.get());
    }
  }

  /**
   * No dependencies and unscoped; UserFeedbackPresenter and direct consumers each receive their
   * own DefaultStateTranslator.
   */
  public static final class ProvideStateTranslatorProvidesAdapter extends ProvidesBinding<StateTranslator> {
    private final VideoPlayerIocModule module;

    public ProvideStateTranslatorProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.state.StateTranslator", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideStateTranslator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public StateTranslator get() {
      return module.provideStateTranslator();
    }
  }

  /**
   * Needs only Context. The module passes on the Context's Resources rather than the Context
   * itself.
   */
  public static final class ProvideStillWatchingConfigProvidesAdapter extends ProvidesBinding<StillWatchingConfig> {
    private final VideoPlayerIocModule module;

    private Binding<Context> context;

    public ProvideStillWatchingConfigProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.onnext.config.StillWatchingConfig", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideStillWatchingConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public StillWatchingConfig get() {
      return module.provideStillWatchingConfig(context.get());
    }
  }

  /**
   * The config dependency is a separate unscoped binding, so each controller is given a freshly
   * built StillWatchingConfig; Context and DevOptions come from other modules.
   */
  public static final class ProvideStillWatchingControllerProvidesAdapter extends ProvidesBinding<StillWatchingController> {
    private final VideoPlayerIocModule module;

    private Binding<Context> context;
    private Binding<StillWatchingConfig> config;
    private Binding<DevOptions> devOptions;

    public ProvideStillWatchingControllerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.StillWatchingController", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideStillWatchingController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
      config = (Binding<StillWatchingConfig>) linker.requestBinding("com.torlator.awe.video.onnext.config.StillWatchingConfig", VideoPlayerIocModule.class, getClass().getClassLoader());
      devOptions = (Binding<DevOptions>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(config);
      getBindings.add(devOptions);
    }

    @Override
    public StillWatchingController get() {
      // Argument order follows provideStillWatchingController: context, config, then DevOptions.
      return module.provideStillWatchingController(context.get(), config.get(), devOptions.get());
    }
  }

  /**
   * No dependencies; each request yields a new DefaultVideoPlayerChromecastSupportConfigHelper
   * under the VideoPlayerChromecastSupportConfigComponent key.
   */
  public static final class ProvideVideoPlayerChromecastSupportConfigComponentProvidesAdapter extends ProvidesBinding<VideoPlayerChromecastSupportConfigComponent> {
    private final VideoPlayerIocModule module;

    public ProvideVideoPlayerChromecastSupportConfigComponentProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.VideoPlayerChromecastSupportConfigComponent", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideVideoPlayerChromecastSupportConfigComponent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public VideoPlayerChromecastSupportConfigComponent get() {
      return module.provideVideoPlayerChromecastSupportConfigComponent();
    }
  }

  /**
   * Serves the UserControlsComponent key through the module method providerUserControlsComponent,
   * spelled as it stands; each call returns a new UserControlsFragment.
   */
  public static final class ProviderUserControlsComponentProvidesAdapter extends ProvidesBinding<UserControlsComponent> {
    private final VideoPlayerIocModule module;

    public ProviderUserControlsComponentProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.user.controls.UserControlsComponent", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "providerUserControlsComponent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UserControlsComponent get() {
      return module.providerUserControlsComponent();
    }
  }

  /**
   * Unscoped, but the module returns the shared DefaultPlayerControlsViewBinder.INSTANCE, so every
   * consumer receives the same object.
   */
  public static final class ProvidePlayerControlsViewBinderProvidesAdapter extends ProvidesBinding<PlayerControlsViewBinder> {
    private final VideoPlayerIocModule module;

    public ProvidePlayerControlsViewBinderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.user.controls.PlayerControlsViewBinder", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "providePlayerControlsViewBinder");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PlayerControlsViewBinder get() {
      return module.providePlayerControlsViewBinder();
    }
  }

  /**
   * Unscoped, but the module returns ExoPlayerControlsConfigurationProvider.INSTANCE, so identity
   * is the same across requests.
   */
  public static final class ProvidePlayerControlsConfigurationProviderProvidesAdapter extends ProvidesBinding<PlayerControlsConfigurationProvider> {
    private final VideoPlayerIocModule module;

    public ProvidePlayerControlsConfigurationProviderProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.ui.player.PlayerControlsConfigurationProvider", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "providePlayerControlsConfigurationProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PlayerControlsConfigurationProvider get() {
      return module.providePlayerControlsConfigurationProvider();
    }
  }

  /**
   * No dependencies; each request yields a new SmpteCaptionParser.
   */
  public static final class ProvideCaptionParserProvidesAdapter extends ProvidesBinding<ICaptionParser> {
    private final VideoPlayerIocModule module;

    public ProvideCaptionParserProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.caption.ICaptionParser", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideCaptionParser");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ICaptionParser get() {
      return module.provideCaptionParser();
    }
  }

  /**
   * No dependencies and unscoped; each request yields a new DefaultNetworkStateController.
   */
  public static final class ProvideNetworkStateControllerProvidesAdapter extends ProvidesBinding<NetworkStateController> {
    private final VideoPlayerIocModule module;

    public ProvideNetworkStateControllerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.NetworkStateController", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideNetworkStateController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NetworkStateController get() {
      return module.provideNetworkStateController();
    }
  }

  /**
   * No dependencies and unscoped; each request yields a new DefaultComponentVisibilityController.
   */
  public static final class ProvideComponentVisibilityControllerProvidesAdapter extends ProvidesBinding<ComponentVisibilityController> {
    private final VideoPlayerIocModule module;

    public ProvideComponentVisibilityControllerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.component.visibility.ComponentVisibilityController", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideComponentVisibilityController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ComponentVisibilityController get() {
      return module.provideComponentVisibilityController();
    }
  }

  /**
   * Serves the UnrecoverableExceptionController key even though the adapter and module method
   * carry a different name. Lookups go by the key string, so only that string has to match.
   */
  public static final class ProvideVideoNotReadyControllerProvidesAdapter extends ProvidesBinding<UnrecoverableExceptionController> {
    private final VideoPlayerIocModule module;

    public ProvideVideoNotReadyControllerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.UnrecoverableExceptionController", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideVideoNotReadyController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UnrecoverableExceptionController get() {
      return module.provideVideoNotReadyController();
    }
  }

  /**
   * WatchlistAgent comes from another module. The controller itself is unscoped, so each request
   * builds a new DefaultCompletionController around whatever that binding returns.
   */
  public static final class ProvideCompletionControllerProvidesAdapter extends ProvidesBinding<CompletionController> {
    private final VideoPlayerIocModule module;

    private Binding<WatchlistAgent> watchlistAgent;

    public ProvideCompletionControllerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.controller.CompletionController", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideCompletionController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      watchlistAgent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(watchlistAgent);
    }

    @Override
    public CompletionController get() {
      return module.provideCompletionController(watchlistAgent.get());
    }
  }

  /**
   * Takes the same external WatchlistAgent binding as the completion controller; whether both
   * receive one agent depends on how that binding is scoped elsewhere.
   */
  public static final class ProvideHistoryComponentProvidesAdapter extends ProvidesBinding<VideoHistoryComponent> {
    private final VideoPlayerIocModule module;

    private Binding<WatchlistAgent> watchlistAgent;

    public ProvideHistoryComponentProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.history.VideoHistoryComponent", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideHistoryComponent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      watchlistAgent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(watchlistAgent);
    }

    @Override
    public VideoHistoryComponent get() {
      return module.provideHistoryComponent(watchlistAgent.get());
    }
  }

  /**
   * No dependencies and unscoped; each request yields a new DefaultVideoPlayerMediatorSupplier.
   */
  public static final class ProvideVideoPlayerMediatorSupplierProvidesAdapter extends ProvidesBinding<VideoPlayerMediatorSupplier> {
    private final VideoPlayerIocModule module;

    public ProvideVideoPlayerMediatorSupplierProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.player.VideoPlayerMediatorSupplier", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideVideoPlayerMediatorSupplier");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public VideoPlayerMediatorSupplier get() {
      return module.provideVideoPlayerMediatorSupplier();
    }
  }

  /**
   * No dependencies and unscoped. It serves both the VideoAdManager entry point and the dependency
   * requested by the user feedback presenter adapter, with a new instance each time.
   */
  public static final class ProvideVideoAdManagerProvidesAdapter extends ProvidesBinding<VideoAdManager> {
    private final VideoPlayerIocModule module;

    public ProvideVideoAdManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.video.ad.VideoAdManager", false, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideVideoAdManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public VideoAdManager get() {
      return module.provideVideoAdManager();
    }
  }

  /**
   * A singleton over the singleton CaptioningManager, so one settings manager exists per graph and
   * every caption presenter shares it.
   */
  public static final class ProvideCaptionManagerProvidesAdapter extends ProvidesBinding<CaptionSettingsManager> {
    private final VideoPlayerIocModule module;

    private Binding<CaptioningManager> captioningManager;

    public ProvideCaptionManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("com.torlator.awe.caption.settings.CaptionSettingsManager", true, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideCaptionManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      captioningManager = (Binding<CaptioningManager>) linker.requestBinding("android.view.accessibility.CaptioningManager", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(captioningManager);
    }

    @Override
    public CaptionSettingsManager get() {
      // Runs at most once per graph because of the singleton flag; the CaptioningManager value it
      // reads is itself cached.
      return module.provideCaptionManager(captioningManager.get());
    }
  }

  /**
   * A singleton that depends on Context; it is the only consumer-facing source of
   * CaptioningManager in this module and is needed by the caption settings binding.
   */
  public static final class ProvideCaptioningManagerProvidesAdapter extends ProvidesBinding<CaptioningManager> {
    private final VideoPlayerIocModule module;

    private Binding<Context> context;

    public ProvideCaptioningManagerProvidesAdapter(VideoPlayerIocModule module) {
      super("android.view.accessibility.CaptioningManager", true, "com.torlator.awe.video.ioc.VideoPlayerIocModule", "provideCaptioningManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoPlayerIocModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public CaptioningManager get() {
      // The module casts the result of getSystemService on the Context exactly as the binding
      // supplies it; the linker then caches that result.
      return module.provideCaptioningManager(context.get());
    }
  }
}
