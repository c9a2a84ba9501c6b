/*
 * Registers six object providers with a Dagger 1 object graph, each one delegating to a matching
 * provider method on a FreeWheelIocModule instance. getBindings gives each binding the same module
 * instance, under the type's name as its key. The linker first calls attach, which looks up the
 * bindings each provider depends on and keeps them in fields. getDependencies then reports those
 * bindings so the graph can be checked. Only after that can get run: it pulls each dependency's
 * current value and passes the values to the module method. Only the IAdManager binding is scoped
 * as a singleton; all the others build a new object on every get.
 */
package com.torlator.awe.freewheel.ioc;

import com.torlator.awe.ads.bumper.BumperOption;
import com.torlator.awe.caption.ICaptionParser;
import com.torlator.awe.freewheel.FreeWheelConfig;
import com.torlator.awe.freewheel.parameter.FreeWheelParametersManager;
import com.torlator.awe.video.ad.SkipAdPresenter;
import com.torlator.awe.video.component.AdsComponentProvider;
import com.torlator.awe.video.ioc.VideoPlayerComponentsFactory;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.core.options.dev.DevOptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

import tv.freewheel.ad.interfaces.IAdManager;

/**
 * A manifest of types and their associated {@link dagger.Provides} method dependencies.
 *
 * @see dagger.Provides
 */
public final class FreeWheelIocModule$$ModuleAdapter extends ModuleAdapter<FreeWheelIocModule> {

    /**
     * Dagger 1 keys are type names; the "members/" prefix on the FreeWheelConfig entry makes it a
     * members-injection key, while the other four are plain provision keys.
     */
    private static final String[] INJECTS = { "members/com.torlator.awe.freewheel.FreeWheelConfig", "tv.freewheel.ad.interfaces.IAdManager", "com.torlator.awe.video.ioc.VideoPlayerComponentsFactory", "com.torlator.awe.video.ad.SkipAdPresenter", "com.torlator.awe.freewheel.parameter.FreeWheelParametersManager", };

    private static final Class<?>[] STATIC_INJECTIONS = {  };

    /**
     * The module includes no other modules and has no static injections, so every binding
     * requested in the attach methods below must come from other modules in the same graph.
     */
    private static final Class<?>[] INCLUDES = {  };

    public FreeWheelIocModule$$ModuleAdapter() {
        // In order, the two flags say the module does not override other bindings and is not
        // complete, then that it is a library module; these match the @Module(complete = false,
        // library = true) settings on FreeWheelIocModule.
        super(com.torlator.awe.freewheel.ioc.FreeWheelIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, FreeWheelIocModule module) {
        map.contributeProvidesBinding("com.torlator.awe.freewheel.FreeWheelConfig", new ProvideFreeWheelConfig$framework_releaseProvidesAdapter(module));
        map.contributeProvidesBinding("tv.freewheel.ad.interfaces.IAdManager", new ProvideIAdManager$framework_releaseProvidesAdapter(module));
        // AdsComponentProvider is not listed in INJECTS, but it is still bound here because the
        // VideoPlayerComponentsFactory binding requests it as a dependency.
        map.contributeProvidesBinding("com.torlator.awe.video.component.AdsComponentProvider", new ProvideAdsComponentProvider$framework_releaseProvidesAdapter(
                module));
        map.contributeProvidesBinding("com.torlator.awe.video.ioc.VideoPlayerComponentsFactory", new ProvideVideoPlayerComponentsFactory$framework_releaseProvidesAdapter(
                module));
        map.contributeProvidesBinding("com.torlator.awe.freewheel.parameter.FreeWheelParametersManager", new ProvideFreeWheelParametersManager$framework_releaseProvidesAdapter(
                module));
        map.contributeProvidesBinding("com.torlator.awe.video.ad.SkipAdPresenter", new ProvideSkipAdPresenter$framework_releaseProvidesAdapter(module));
    }

    /**
     * A binding that provides instances of {@code SkipAdPresenter}.
     */
    public static final class ProvideSkipAdPresenter$framework_releaseProvidesAdapter extends ProvidesBinding<SkipAdPresenter> {
        private final FreeWheelIocModule module;

        /**
         * Stays null until attach runs, so get must not be called before the linker has attached
         * this binding.
         */
        private Binding<DevOptions> devOptions;

        public ProvideSkipAdPresenter$framework_releaseProvidesAdapter(FreeWheelIocModule module) {
            // The last two arguments name the module class and its provider method, which Dagger 1
            // uses in error and graph reports. The method name carries the suffix under which the
            // Kotlin internal function is visible from Java.
            super("com.torlator.awe.video.ad.SkipAdPresenter", NOT_SINGLETON, "com.torlator.awe.freewheel.ioc.FreeWheelIocModule", "provideSkipAdPresenter$framework_release");
            this.module = module;
            // As a library binding, it is not reported as unused when nothing in the graph asks
            // for a SkipAdPresenter.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // FreeWheelIocModule.class is passed as the requester, so a missing DevOptions binding
            // is reported against this module.
            devOptions = (Binding<DevOptions>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", FreeWheelIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Only getBindings is filled in; this provider needs no members-injection
            // dependencies.
            getBindings.add(devOptions);
        }

        @Override
        public SkipAdPresenter get() {
            // A fresh DevOptions value is read on each call, so each presenter is built from the
            // option value at that moment.
            return module.provideSkipAdPresenter$framework_release(devOptions.get());
        }
    }

    /**
     * A binding that provides instances of {@code FreeWheelParametersManager}.
     */
    public static final class ProvideFreeWheelParametersManager$framework_releaseProvidesAdapter extends ProvidesBinding<FreeWheelParametersManager> {
        private final FreeWheelIocModule module;

        private Binding<BumperOption> bumperOption;

        public ProvideFreeWheelParametersManager$framework_releaseProvidesAdapter(FreeWheelIocModule module) {
            super("com.torlator.awe.freewheel.parameter.FreeWheelParametersManager", NOT_SINGLETON, "com.torlator.awe.freewheel.ioc.FreeWheelIocModule", "provideFreeWheelParametersManager$framework_release");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            bumperOption = (Binding<BumperOption>) linker.requestBinding("com.torlator.awe.ads.bumper.BumperOption", FreeWheelIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(bumperOption);
        }

        @Override
        public FreeWheelParametersManager get() {
            // Builds a new manager from the current BumperOption on every request, because the
            // binding is not a singleton.
            return module.provideFreeWheelParametersManager$framework_release(bumperOption.get());
        }
    }

    /**
     * A binding that provides instances of {@code VideoPlayerComponentsFactory}.
     */
    public static final class ProvideVideoPlayerComponentsFactory$framework_releaseProvidesAdapter extends ProvidesBinding<VideoPlayerComponentsFactory> {
        private final FreeWheelIocModule module;

        private Binding<AssetFetcher> assetFetcher;
        private Binding<ICaptionParser> captionParser;
        private Binding<OkHttpClient> okHttpClient;
        private Binding<AdsComponentProvider> adsComponentProvider;

        public ProvideVideoPlayerComponentsFactory$framework_releaseProvidesAdapter(FreeWheelIocModule module) {
            super("com.torlator.awe.video.ioc.VideoPlayerComponentsFactory", NOT_SINGLETON, "com.torlator.awe.freewheel.ioc.FreeWheelIocModule", "provideVideoPlayerComponentsFactory$framework_release");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // The four bindings are looked up separately here; get then passes their values in the
            // provider method's parameter order.
            assetFetcher = (Binding<AssetFetcher>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", FreeWheelIocModule.class, getClass().getClassLoader());
            captionParser = (Binding<ICaptionParser>) linker.requestBinding("com.torlator.awe.caption.ICaptionParser", FreeWheelIocModule.class, getClass().getClassLoader());
            okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", FreeWheelIocModule.class, getClass().getClassLoader());
            adsComponentProvider = (Binding<AdsComponentProvider>) linker.requestBinding("com.torlator.awe.video.component.AdsComponentProvider", FreeWheelIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(assetFetcher);
            getBindings.add(captionParser);
            getBindings.add(okHttpClient);
            getBindings.add(adsComponentProvider);
        }

        @Override
        public VideoPlayerComponentsFactory get() {
            // Each dependency is resolved before the factory is built. For example, the
            // AdsComponentProvider argument comes from the ProvideAdsComponentProvider binding
            // registered in getBindings, so each factory receives a new provider instance.
            return module.provideVideoPlayerComponentsFactory$framework_release(assetFetcher.get(), captionParser.get(), okHttpClient.get(), adsComponentProvider.get());
        }
    }

    /**
     * A binding that provides instances of {@code AdsComponentProvider}.
     */
    public static final class ProvideAdsComponentProvider$framework_releaseProvidesAdapter extends ProvidesBinding<AdsComponentProvider> {
        private final FreeWheelIocModule module;


        public ProvideAdsComponentProvider$framework_releaseProvidesAdapter(FreeWheelIocModule module) {
            super("com.torlator.awe.video.component.AdsComponentProvider", NOT_SINGLETON, "com.torlator.awe.freewheel.ioc.FreeWheelIocModule", "provideAdsComponentProvider$framework_release");
            this.module = module;
            setLibrary(true);
        }


        /**
         * This provider has no dependencies, so it keeps the base attach and getDependencies and
         * only calls the module method.
         */
        @Override
        public AdsComponentProvider get() {
            return module.provideAdsComponentProvider$framework_release();
        }
    }

    /**
     * A binding that provides instances of {@code IAdManager}.
     */
    public static final class ProvideIAdManager$framework_releaseProvidesAdapter extends ProvidesBinding<IAdManager> {
        private final FreeWheelIocModule module;

        private Binding<FreeWheelConfig> config;

        public ProvideIAdManager$framework_releaseProvidesAdapter(FreeWheelIocModule module) {
            // IS_SINGLETON makes the graph cache the first IAdManager it builds. A FreeWheelConfig
            // built later therefore never reaches the ad manager, even though the config binding
            // itself is not a singleton.
            super("tv.freewheel.ad.interfaces.IAdManager", IS_SINGLETON, "com.torlator.awe.freewheel.ioc.FreeWheelIocModule", "provideIAdManager$framework_release");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            config = (Binding<FreeWheelConfig>) linker.requestBinding("com.torlator.awe.freewheel.FreeWheelConfig", FreeWheelIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(config);
        }

        @Override
        public IAdManager get() {
            // config.get() builds a new FreeWheelConfig each time, but because of the singleton
            // scope this runs only once per graph.
            return module.provideIAdManager$framework_release(config.get());
        }
    }

    /**
     * A binding that provides instances of {@code FreeWheelConfig}.
     */
    public static final class ProvideFreeWheelConfig$framework_releaseProvidesAdapter extends ProvidesBinding<FreeWheelConfig> {
        private final FreeWheelIocModule module;

        private Binding<FeedConfig> feedConfig;
        private Binding<DeviceClass> deviceClass;

        public ProvideFreeWheelConfig$framework_releaseProvidesAdapter(FreeWheelIocModule module) {
            super("com.torlator.awe.freewheel.FreeWheelConfig", NOT_SINGLETON, "com.torlator.awe.freewheel.ioc.FreeWheelIocModule", "provideFreeWheelConfig$framework_release");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // FeedConfig and DeviceClass are both supplied outside this module.
            feedConfig = (Binding<FeedConfig>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.config.FeedConfig", FreeWheelIocModule.class, getClass().getClassLoader());
            deviceClass = (Binding<DeviceClass>) linker.requestBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", FreeWheelIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(feedConfig);
            getBindings.add(deviceClass);
        }

        @Override
        public FreeWheelConfig get() {
            // Any IllegalStateException thrown by the module method when the feed has no FreeWheel
            // ad provider reaches whoever asked for the config, including the IAdManager binding.
            return module.provideFreeWheelConfig$framework_release(feedConfig.get(), deviceClass.get());
        }
    }

}
