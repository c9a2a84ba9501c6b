/*
 * Supplies Dagger 1 with the bindings declared by CastV3IocModule without needing reflection. The
 * runtime loads this adapter and calls getBindings, which registers one ProvidesBinding per
 * @Provides method under its type-name key, and each binding forwards to the matching module
 * method. Bindings with parameters follow a fixed order: the linker first calls attach to look up
 * the binding of every parameter, getDependencies then reports those bindings for graph checks,
 * and only after that does get() pull each parameter's value and call the module. Some bindings
 * feed others here, for example VideoTranslator into CastContextHelper into
 * UIMediaControllerFactory, and BosResponse into ChromecastBosConfigV1 into CastConfigHelper.
 */
package com.torlator.awe.cast.ioc;

import android.content.Context;

import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.cast.channel.CastV3CustomChannel;
import com.torlator.awe.cast.channel.responder.CastChannelResponder;
import com.torlator.awe.cast.comm.VideoTranslator;
import com.torlator.awe.cast.helper.CastConfigHelper;
import com.torlator.awe.cast.helper.CastContextHelper;
import com.torlator.awe.cast.namespace.CastNamespace;
import com.torlator.awe.cast.ui.controller.UIMediaControllerFactory;
import com.torlator.awe.cast.watchlist.CastV3WatchlistManager;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.data.entity.helper.AssetHelper;
import com.torlator.awe.services.PlayServicesVersionCheck;
import com.torlator.awe.version.AppInfoHelper;
import com.torlator.awe.video.format.VideoFormatFinder;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.video.VideoUrlTokenizer;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * Registers the bindings provided by CastV3IocModule. Dagger finds this class by its name.
 */
public final class CastV3IocModule$$ModuleAdapter extends ModuleAdapter<CastV3IocModule> {
  /** The keys of the types that can be injected through this module. */
  private static final String[] INJECTS = { "members/com.torlator.awe.cast.helper.CastContextHelper", "com.torlator.awe.cast.channel.CastV3CustomChannel", "com.torlator.awe.cast.watchlist.CastV3WatchlistManager", "com.torlator.awe.cast.namespace.CastNamespace", "com.torlator.awe.cast.ui.controller.UIMediaControllerFactory", "com.torlator.awe.cast.comm.VideoTranslator", "com.torlator.awe.data.entity.helper.AssetHelper", "members/com.google.android.gms.cast.framework.media.ImagePicker", "members/com.torlator.awe.cast.helper.CastConfigHelper", "members/com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1", "com.torlator.awe.services.PlayServicesVersionCheck", "com.torlator.awe.cast.channel.responder.CastChannelResponder", };

  /** The classes whose static members this module injects. */
  private static final Class<?>[] STATIC_INJECTIONS = {  };

  /** The modules included by this module. */
  private static final Class<?>[] INCLUDES = {  };

  /**
   * The flags after the arrays are, in order, overrides false, complete false and library true.
   * Complete false lets the graph accept parameter types that this module never provides, such as
   * BosResponse, WatchlistAgent or Gson. Library true keeps provided types that nothing injects
   * from being reported. INJECTS keys with the members/ prefix ask for member injection of that
   * class; the others name provided types.
   */
  public CastV3IocModule$$ModuleAdapter() {
    super(CastV3IocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, CastV3IocModule module) {
    // Each key string must equal the key the adapter passes to its own super constructor, because
    // the linker looks bindings up by this exact string; a mismatch would leave the type
    // unresolved for its consumers.
    map.contributeProvidesBinding("com.torlator.awe.cast.helper.CastContextHelper", new ProvideCastContextHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.cast.namespace.CastNamespace", new ProvideCastNamespaceProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.cast.channel.CastV3CustomChannel", new ProvideCastV3CustomChannelProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.cast.ui.controller.UIMediaControllerFactory", new ProvideUIMediaControllerFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.data.entity.helper.AssetHelper", new ProvideAssetHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.cast.comm.VideoTranslator", new ProvideTranslatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.cast.framework.media.ImagePicker", new ProvideImagePickerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.cast.watchlist.CastV3WatchlistManager", new ProvideCastWatchlistManagerProvidesAdapter(module));
    // CastChannelResponder is bound through the adapter named after provideSignRequestHandler;
    // adapter names follow the module method names, not the bound type.
    map.contributeProvidesBinding("com.torlator.awe.cast.channel.responder.CastChannelResponder", new ProvideSignRequestHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.cast.helper.CastConfigHelper", new ProvideCastConfigHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1", new ProvideChromecastBosConfigV1ProvidesAdapter(module));
    map.contributeProvidesBinding("com.torlator.awe.services.PlayServicesVersionCheck", new ProvideGooglePlayServicesMinVersionCheckInfoProvidesAdapter(module));
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideGooglePlayServicesMinVersionCheckInfoProvidesAdapter extends ProvidesBinding<PlayServicesVersionCheck>  {
    /**
     * The same module instance is handed to every adapter in getBindings. This binding is
     * unscoped, so each request calls the module again and gets a new
     * DefaultPlayServicesVersionCheck.
     */
    private final CastV3IocModule module;

    public ProvideGooglePlayServicesMinVersionCheckInfoProvidesAdapter(CastV3IocModule module) {
      // The second argument false marks the binding as unscoped; the last two name the module
      // class and method so the linker can identify the provider in its diagnostics.
      super("com.torlator.awe.services.PlayServicesVersionCheck", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideGooglePlayServicesMinVersionCheckInfo");
      this.module = module;
      // Library marking stops the binding from being flagged when nothing in the graph requests
      // it.
      setLibrary(true);
    }

    @Override
    public PlayServicesVersionCheck get() {
      return module.provideGooglePlayServicesMinVersionCheckInfo();
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideChromecastBosConfigV1ProvidesAdapter extends ProvidesBinding<ChromecastBosConfigV1>  {
    private final CastV3IocModule module;
    /**
     * Null until the linker calls attach, so calling get() or getDependencies before linking would
     * throw or report null.
     */
    private Binding<BosResponse> bosResponse;

    public ProvideChromecastBosConfigV1ProvidesAdapter(CastV3IocModule module) {
      super("com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideChromecastBosConfigV1");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // No binding for BosResponse exists in this module, so the lookup only succeeds if another
      // module in the graph binds it; CastV3IocModule.class is recorded as the requester for error
      // reporting.
      bosResponse = (Binding<BosResponse>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.BosResponse", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the parameter binding lets graph validation see the BosResponse edge and detect
      // missing or cyclic dependencies before any get() runs.
      getBindings.add(bosResponse);
    }

    @Override
    public ChromecastBosConfigV1 get() {
      // Unscoped, so every request reads the BosResponse value again and repeats the lookup in the
      // module.
      return module.provideChromecastBosConfigV1(bosResponse.get());
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideCastConfigHelperProvidesAdapter extends ProvidesBinding<CastConfigHelper>  {
    private final CastV3IocModule module;
    private Binding<DevOptions> devOptions;
    /**
     * Resolved through the graph rather than by calling the module directly, so it goes through
     * the ChromecastBosConfigV1 adapter and its own BosResponse lookup.
     */
    private Binding<ChromecastBosConfigV1> chromecastBosConfigV1;

    public ProvideCastConfigHelperProvidesAdapter(CastV3IocModule module) {
      super("com.torlator.awe.cast.helper.CastConfigHelper", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideCastConfigHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      devOptions = (Binding<DevOptions>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", CastV3IocModule.class, getClass().getClassLoader());
      chromecastBosConfigV1 = (Binding<ChromecastBosConfigV1>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(devOptions);
      getBindings.add(chromecastBosConfigV1);
    }

    @Override
    public CastConfigHelper get() {
      // Arguments follow the parameter order of provideCastConfigHelper. Because the config
      // binding is unscoped, each new CastConfigHelper gets a freshly looked-up
      // ChromecastBosConfigV1.
      return module.provideCastConfigHelper(devOptions.get(), chromecastBosConfigV1.get());
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideSignRequestHandlerProvidesAdapter extends ProvidesBinding<CastChannelResponder>  {
    private final CastV3IocModule module;
    private Binding<CastV3CustomChannel> customChannel;
    private Binding<AssetFetcher> assetFetcher;
    private Binding<VideoUrlTokenizer> videoUrlTokenizer;
    private Binding<VideoTranslator> videoTranslator;

    public ProvideSignRequestHandlerProvidesAdapter(CastV3IocModule module) {
      // True makes this a singleton binding, matching @Singleton on the module method. get() then
      // runs once, and the responder, with the channel and translator it received, is reused for
      // the graph's life.
      super("com.torlator.awe.cast.channel.responder.CastChannelResponder", true, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideSignRequestHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      customChannel = (Binding<CastV3CustomChannel>) linker.requestBinding("com.torlator.awe.cast.channel.CastV3CustomChannel", CastV3IocModule.class, getClass().getClassLoader());
      assetFetcher = (Binding<AssetFetcher>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", CastV3IocModule.class, getClass().getClassLoader());
      videoUrlTokenizer = (Binding<VideoUrlTokenizer>) linker.requestBinding("com.syladex.awe.core.video.VideoUrlTokenizer", CastV3IocModule.class, getClass().getClassLoader());
      // VideoTranslator is unscoped, so the responder receives its own DefaultVideoTranslator
      // instance, separate from the one given to CastContextHelper.
      videoTranslator = (Binding<VideoTranslator>) linker.requestBinding("com.torlator.awe.cast.comm.VideoTranslator", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(customChannel);
      getBindings.add(assetFetcher);
      getBindings.add(videoUrlTokenizer);
      getBindings.add(videoTranslator);
    }

    @Override
    public CastChannelResponder get() {
      // The channel passed here is the singleton CastV3CustomChannel, the same object every other
      // consumer of that key receives.
      return module.provideSignRequestHandler(customChannel.get(), assetFetcher.get(), videoUrlTokenizer.get(), videoTranslator.get());
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideCastWatchlistManagerProvidesAdapter extends ProvidesBinding<CastV3WatchlistManager>  {
    private final CastV3IocModule module;
    private Binding<WatchlistAgent> watchlistAgent;

    public ProvideCastWatchlistManagerProvidesAdapter(CastV3IocModule module) {
      // Singleton, matching @Singleton on provideCastWatchlistManager, so only one manager wraps
      // the WatchlistAgent.
      super("com.torlator.awe.cast.watchlist.CastV3WatchlistManager", true, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideCastWatchlistManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      watchlistAgent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(watchlistAgent);
    }

    @Override
    public CastV3WatchlistManager get() {
      return module.provideCastWatchlistManager(watchlistAgent.get());
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideImagePickerProvidesAdapter extends ProvidesBinding<ImagePicker>  {
    private final CastV3IocModule module;

    public ProvideImagePickerProvidesAdapter(CastV3IocModule module) {
      // Has no parameters, so attach and getDependencies are not overridden. The key is the Cast
      // framework's ImagePicker type, bound here to the module's picker.
      super("com.google.android.gms.cast.framework.media.ImagePicker", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideImagePicker");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ImagePicker get() {
      return module.provideImagePicker();
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideTranslatorProvidesAdapter extends ProvidesBinding<VideoTranslator>  {
    private final CastV3IocModule module;
    /**
     * Comes from the graph's own Context binding, not from the Context stored in the module, so
     * the two can differ if the graph binds another Context.
     */
    private Binding<Context> context;
    private Binding<CaptionSettingsManager> captionSettingsManager;
    private Binding<AppConfig> appConfig;
    private Binding<AppInfoHelper> appInfoHelper;
    private Binding<VideoFormatFinder> videoFormatFinder;
    private Binding<Gson> gson;

    public ProvideTranslatorProvidesAdapter(CastV3IocModule module) {
      super("com.torlator.awe.cast.comm.VideoTranslator", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideTranslator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", CastV3IocModule.class, getClass().getClassLoader());
      captionSettingsManager = (Binding<CaptionSettingsManager>) linker.requestBinding("com.torlator.awe.caption.settings.CaptionSettingsManager", CastV3IocModule.class, getClass().getClassLoader());
      appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", CastV3IocModule.class, getClass().getClassLoader());
      appInfoHelper = (Binding<AppInfoHelper>) linker.requestBinding("com.torlator.awe.version.AppInfoHelper", CastV3IocModule.class, getClass().getClassLoader());
      videoFormatFinder = (Binding<VideoFormatFinder>) linker.requestBinding("com.torlator.awe.video.format.VideoFormatFinder", CastV3IocModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(captionSettingsManager);
      getBindings.add(appConfig);
      getBindings.add(appInfoHelper);
      getBindings.add(videoFormatFinder);
      getBindings.add(gson);
    }

    @Override
    public VideoTranslator get() {
      // Arguments follow the parameter order of provideTranslator. The binding is unscoped, so
      // every injection builds a new DefaultVideoTranslator.
      return module.provideTranslator(context.get(), captionSettingsManager.get(), appConfig.get(), appInfoHelper.get(), videoFormatFinder.get(), gson.get());
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideAssetHelperProvidesAdapter extends ProvidesBinding<AssetHelper>  {
    private final CastV3IocModule module;

    public ProvideAssetHelperProvidesAdapter(CastV3IocModule module) {
      // Unscoped with no dependencies; each request yields a new DefaultAssetHelper.
      super("com.torlator.awe.data.entity.helper.AssetHelper", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideAssetHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AssetHelper get() {
      return module.provideAssetHelper();
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideUIMediaControllerFactoryProvidesAdapter extends ProvidesBinding<UIMediaControllerFactory>  {
    private final CastV3IocModule module;
    private Binding<TintHelper> tintHelper;
    private Binding<CastContextHelper> castContextHelper;
    private Binding<CaptionSettingsManager> captionSettingsManager;

    public ProvideUIMediaControllerFactoryProvidesAdapter(CastV3IocModule module) {
      super("com.torlator.awe.cast.ui.controller.UIMediaControllerFactory", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideUIMediaControllerFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      tintHelper = (Binding<TintHelper>) linker.requestBinding("com.syladex.awe.core.uic.utils.TintHelper", CastV3IocModule.class, getClass().getClassLoader());
      // CastContextHelper is a singleton, so every factory built here shares one helper even
      // though the factory itself is created anew on each request.
      castContextHelper = (Binding<CastContextHelper>) linker.requestBinding("com.torlator.awe.cast.helper.CastContextHelper", CastV3IocModule.class, getClass().getClassLoader());
      captionSettingsManager = (Binding<CaptionSettingsManager>) linker.requestBinding("com.torlator.awe.caption.settings.CaptionSettingsManager", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(tintHelper);
      getBindings.add(castContextHelper);
      getBindings.add(captionSettingsManager);
    }

    @Override
    public UIMediaControllerFactory get() {
      // Called on each request because this binding is unscoped; the tint helper and caption
      // settings are whatever their own bindings return at that moment.
      return module.provideUIMediaControllerFactory(tintHelper.get(), castContextHelper.get(), captionSettingsManager.get());
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideCastV3CustomChannelProvidesAdapter extends ProvidesBinding<CastV3CustomChannel>  {
    private final CastV3IocModule module;

    public ProvideCastV3CustomChannelProvidesAdapter(CastV3IocModule module) {
      // Singleton, so the one channel built from the module's Context and its fixed namespace
      // string is shared by the responder and every other injection point.
      super("com.torlator.awe.cast.channel.CastV3CustomChannel", true, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideCastV3CustomChannel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CastV3CustomChannel get() {
      return module.provideCastV3CustomChannel();
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideCastNamespaceProvidesAdapter extends ProvidesBinding<CastNamespace>  {
    private final CastV3IocModule module;

    public ProvideCastNamespaceProvidesAdapter(CastV3IocModule module) {
      // Unscoped with no dependencies; each request yields a new DefaultCastNamespace.
      super("com.torlator.awe.cast.namespace.CastNamespace", false, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideCastNamespace");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CastNamespace get() {
      return module.provideCastNamespace();
    }
  }

  /**
   * A ProvidesBinding implementation which gets the value by delegating
   * to an instantiated module instance of type CastV3IocModule.
   */
  public static final class ProvideCastContextHelperProvidesAdapter extends ProvidesBinding<CastContextHelper>  {
    private final CastV3IocModule module;
    private Binding<VideoTranslator> videoTranslator;
    private Binding<WatchlistAgent> watchlistAgent;

    public ProvideCastContextHelperProvidesAdapter(CastV3IocModule module) {
      // Singleton, so its VideoTranslator and WatchlistAgent are fetched only once, when the
      // helper is first built.
      super("com.torlator.awe.cast.helper.CastContextHelper", true, "com.torlator.awe.cast.ioc.CastV3IocModule", "provideCastContextHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      videoTranslator = (Binding<VideoTranslator>) linker.requestBinding("com.torlator.awe.cast.comm.VideoTranslator", CastV3IocModule.class, getClass().getClassLoader());
      watchlistAgent = (Binding<WatchlistAgent>) linker.requestBinding("com.syladex.awe.core.watchlist.WatchlistAgent", CastV3IocModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(videoTranslator);
      getBindings.add(watchlistAgent);
    }

    @Override
    public CastContextHelper get() {
      // Runs once under the singleton flag; the translator it receives is a separate instance from
      // the one given to the responder.
      return module.provideCastContextHelper(videoTranslator.get(), watchlistAgent.get());
    }
  }
}
