package com.torlator.atc;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manager of modules and provides a registry of type keys to binding
 * factories to be used to build the dependency graph.
 */
public final class ConfigFetcherIocModule$$ModuleAdapter extends ModuleAdapter<ConfigFetcherIocModule>
{
   /**
    * The "members/" prefix registers RetrofitIndexFetcher as a member-injection entry point. That
    * key differs from the plain type name bound in getBindings, so the two entries do not clash.
    */
   private static final String[] INJECTS = new String[]
   {
      "members/com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher",
   };

   private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]
   {
   };

   private static final Class<?>[] INCLUDES = new Class<?>[]
   {
   };

   public ConfigFetcherIocModule$$ModuleAdapter()
   {
      // The trailing flags are overrides false, complete false and library true, matching the
      // @Module annotation. Because complete is false, OkHttpClient, Platform and DeviceClass may
      // stay unresolved until this module is combined with others.
      super(ConfigFetcherIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
   }

   @Override
   public ConfigFetcherIocModule newModule()
   {
      return new ConfigFetcherIocModule();
   }

   @Override
   public void getBindings(BindingsGroup map, ConfigFetcherIocModule module)
   {
      // Binding keys are fully qualified type names with no qualifier. They must match the strings
      // the linker requests exactly, so a renamed or moved type needs its key updated here and in
      // every attach, or linking fails. All six adapters share the one module instance.
      map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.config.OneOffConfigFetcher", new ProvideOneOffConfigFetcherProvidesAdapter(module));
      map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter", new ProvideFeedConfigApiAdapterProvidesAdapter(module));
      map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter", new ProvideBosApiAdapterProvidesAdapter(module));
      map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher", new ProvideRetrofitIndexFetcherProvidesAdapter(module));
      map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory", new ProvideApiAdapterFactoryProvidesAdapter(module));
      map.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter", new ProvideCustomValuesApiAdapterProvidesAdapter(module));
   }

   /**
    * A binding factory for dependencies of module methods that are annotated with @Provides for type "com.syladex.awe.atc.v5.legacy.fetcher.config.OneOffConfigFetcher"
    */
   public static final class ProvideOneOffConfigFetcherProvidesAdapter extends ProvidesBinding<com.syladex.awe.atc.v5.legacy.fetcher.config.OneOffConfigFetcher>
   {
      /** The module which provides the @Provides dependency method. */
      private final ConfigFetcherIocModule module;
      /** A binding for "okhttp3.OkHttpClient". */
      private Binding<okhttp3.OkHttpClient> okHttpClient;
      /** A binding for "com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter". */
      private Binding<com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter> feedConfigApiAdapter;

      public ProvideOneOffConfigFetcherProvidesAdapter(ConfigFetcherIocModule module)
      {
         // The false marks the binding unscoped, so every get() calls the module method again and
         // returns a fresh object. The last two strings name the providing module and method for
         // error reporting.
         super("com.syladex.awe.atc.v5.legacy.fetcher.config.OneOffConfigFetcher", false, "com.torlator.atc.ConfigFetcherIocModule", "provideOneOffConfigFetcher");
         this.module = module;
         // As a library binding it is not reported as unused when nothing in the graph requests
         // it.
         setLibrary(true);
      }

      /**
       * Links this binding with the types needed to construct its instances.
       */
      @Override
      public void attach(Linker linker)
      {
         // These fields stay null until attach runs, so get() before linking throws
         // NullPointerException. ConfigFetcherIocModule is named as the requester so that a
         // missing binding is reported against this module.
         okHttpClient = (Binding<okhttp3.OkHttpClient>)linker.requestBinding("okhttp3.OkHttpClient", ConfigFetcherIocModule.class, getClass().getClassLoader());
         feedConfigApiAdapter = (Binding<com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter>)linker.requestBinding("com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter", ConfigFetcherIocModule.class, getClass().getClassLoader());
      }

      /**
       * Adds this binding's dependencies to {@code getBindings}.
       */
      @Override
      public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
      {
         // Every binding that get() reads must be listed here so graph validation can detect
         // missing and cyclic dependencies. Leaving one out hides it from that check.
         getBindings.add(okHttpClient);
         getBindings.add(feedConfigApiAdapter);
      }

      /**
       * Returns the fully provisioned instance satisfying this binding.
       */
      @Override
      public com.syladex.awe.atc.v5.legacy.fetcher.config.OneOffConfigFetcher get()
      {
         // Dependencies are resolved on each call. Each fetcher therefore also gets a new
         // FeedConfigApiAdapter, which in turn builds a new ApiAdapterFactory.
         return module.provideOneOffConfigFetcher(okHttpClient.get(), feedConfigApiAdapter.get());
      }
   }

   /**
    * A binding factory for dependencies of module methods that are annotated with @Provides for type "com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter"
    */
   public static final class ProvideFeedConfigApiAdapterProvidesAdapter extends ProvidesBinding<com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter>
   {
      /** The module which provides the @Provides dependency method. */
      private final ConfigFetcherIocModule module;
      /** A binding for "com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory". */
      private Binding<com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory> apiAdapterFactory;

      public ProvideFeedConfigApiAdapterProvidesAdapter(ConfigFetcherIocModule module)
      {
         super("com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter", false, "com.torlator.atc.ConfigFetcherIocModule", "provideFeedConfigApiAdapter");
         this.module = module;
         setLibrary(true);
      }

      /**
       * Links this binding with the types needed to construct its instances.
       */
      @Override
      public void attach(Linker linker)
      {
         apiAdapterFactory = (Binding<com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory>)linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory", ConfigFetcherIocModule.class, getClass().getClassLoader());
      }

      /**
       * Adds this binding's dependencies to {@code getBindings}.
       */
      @Override
      public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
      {
         getBindings.add(apiAdapterFactory);
      }

      /**
       * Returns the fully provisioned instance satisfying this binding.
       */
      @Override
      public com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter get()
      {
         // A new ApiAdapterFactoryV5 is created for every adapter requested, because the factory
         // binding is unscoped.
         return module.provideFeedConfigApiAdapter(apiAdapterFactory.get());
      }
   }

   /**
    * A binding factory for dependencies of module methods that are annotated with @Provides for type "com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter"
    */
   public static final class ProvideBosApiAdapterProvidesAdapter extends ProvidesBinding<com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter>
   {
      /** The module which provides the @Provides dependency method. */
      private final ConfigFetcherIocModule module;
      /** A binding for "com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory". */
      private Binding<com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory> apiAdapterFactory;

      public ProvideBosApiAdapterProvidesAdapter(ConfigFetcherIocModule module)
      {
         super("com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter", false, "com.torlator.atc.ConfigFetcherIocModule", "provideBosApiAdapter");
         this.module = module;
         setLibrary(true);
      }

      /**
       * Links this binding with the types needed to construct its instances.
       */
      @Override
      public void attach(Linker linker)
      {
         apiAdapterFactory = (Binding<com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory>)linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory", ConfigFetcherIocModule.class, getClass().getClassLoader());
      }

      /**
       * Adds this binding's dependencies to {@code getBindings}.
       */
      @Override
      public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
      {
         getBindings.add(apiAdapterFactory);
      }

      /**
       * Returns the fully provisioned instance satisfying this binding.
       */
      @Override
      public com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter get()
      {
         // BosApiAdapter and FeedConfigApiAdapter never share a factory instance, since each get()
         // here provisions its own factory.
         return module.provideBosApiAdapter(apiAdapterFactory.get());
      }
   }

   /**
    * A binding factory for dependencies of module methods that are annotated with @Provides for type "com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher"
    */
   public static final class ProvideRetrofitIndexFetcherProvidesAdapter extends ProvidesBinding<com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher>
   {
      /** The module which provides the @Provides dependency method. */
      private final ConfigFetcherIocModule module;
      /** A binding for "okhttp3.OkHttpClient". */
      private Binding<okhttp3.OkHttpClient> okHttpClient;
      /** A binding for "com.torlator.awe.config.FeedPickerPreferences". */
      private Binding<com.torlator.awe.config.FeedPickerPreferences> preferences;

      public ProvideRetrofitIndexFetcherProvidesAdapter(ConfigFetcherIocModule module)
      {
         super("com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher", false, "com.torlator.atc.ConfigFetcherIocModule", "provideRetrofitIndexFetcher");
         this.module = module;
         setLibrary(true);
      }

      /**
       * Links this binding with the types needed to construct its instances.
       */
      @Override
      public void attach(Linker linker)
      {
         okHttpClient = (Binding<okhttp3.OkHttpClient>)linker.requestBinding("okhttp3.OkHttpClient", ConfigFetcherIocModule.class, getClass().getClassLoader());
         preferences = (Binding<com.torlator.awe.config.FeedPickerPreferences>)linker.requestBinding("com.torlator.awe.config.FeedPickerPreferences", ConfigFetcherIocModule.class, getClass().getClassLoader());
      }

      /**
       * Adds this binding's dependencies to {@code getBindings}.
       */
      @Override
      public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
      {
         getBindings.add(okHttpClient);
         getBindings.add(preferences);
      }

      /**
       * Returns the fully provisioned instance satisfying this binding.
       */
      @Override
      public com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher get()
      {
         // The index is fetched from the feed base URL set when this fetcher is provided.
         return module.provideRetrofitIndexFetcher(okHttpClient.get(), preferences.get());
      }
   }

   /**
    * A binding factory for dependencies of module methods that are annotated with @Provides for type "com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory"
    */
   public static final class ProvideApiAdapterFactoryProvidesAdapter extends ProvidesBinding<com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory>
   {
      /** The module which provides the @Provides dependency method. */
      private final ConfigFetcherIocModule module;
      /** A binding for "com.syladex.awe.atc.v5.legacy.Platform". */
      private Binding<com.syladex.awe.atc.v5.legacy.Platform> platform;
      /** A binding for "com.syladex.awe.atc.v5.legacy.DeviceClass". */
      private Binding<com.syladex.awe.atc.v5.legacy.DeviceClass> deviceClass;
      /** A binding for "com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter". */
      private Binding<com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter> customValuesApiAdapter;

      public ProvideApiAdapterFactoryProvidesAdapter(ConfigFetcherIocModule module)
      {
         super("com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory", false, "com.torlator.atc.ConfigFetcherIocModule", "provideApiAdapterFactory");
         this.module = module;
         setLibrary(true);
      }

      /**
       * Links this binding with the types needed to construct its instances.
       */
      @Override
      public void attach(Linker linker)
      {
         platform = (Binding<com.syladex.awe.atc.v5.legacy.Platform>)linker.requestBinding("com.syladex.awe.atc.v5.legacy.Platform", ConfigFetcherIocModule.class, getClass().getClassLoader());
         deviceClass = (Binding<com.syladex.awe.atc.v5.legacy.DeviceClass>)linker.requestBinding("com.syladex.awe.atc.v5.legacy.DeviceClass", ConfigFetcherIocModule.class, getClass().getClassLoader());
         customValuesApiAdapter = (Binding<com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter>)linker.requestBinding("com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter", ConfigFetcherIocModule.class, getClass().getClassLoader());
      }

      /**
       * Adds this binding's dependencies to {@code getBindings}.
       */
      @Override
      public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
      {
         getBindings.add(platform);
         getBindings.add(deviceClass);
         getBindings.add(customValuesApiAdapter);
      }

      /**
       * Returns the fully provisioned instance satisfying this binding.
       */
      @Override
      public com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterFactory get()
      {
         // Each call builds a new ApiAdapterFactoryV5 and, through the unscoped binding, a new
         // no-op custom values adapter. The order of arguments must match the module method's
         // signature.
         return module.provideApiAdapterFactory(platform.get(), deviceClass.get(), customValuesApiAdapter.get());
      }
   }

   /**
    * A binding factory for dependencies of module methods that are annotated with @Provides for type "com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter"
    */
   public static final class ProvideCustomValuesApiAdapterProvidesAdapter extends ProvidesBinding<com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter>
   {
      /** The module which provides the @Provides dependency method. */
      private final ConfigFetcherIocModule module;

      public ProvideCustomValuesApiAdapterProvidesAdapter(ConfigFetcherIocModule module)
      {
         // The providing method takes no parameters, so this class overrides neither attach nor
         // getDependencies and links with no dependencies.
         super("com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter", false, "com.torlator.atc.ConfigFetcherIocModule", "provideCustomValuesApiAdapter");
         this.module = module;
         setLibrary(true);
      }

      /**
       * Returns the fully provisioned instance satisfying this binding.
       */
      @Override
      public com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter get()
      {
         return module.provideCustomValuesApiAdapter();
      }
   }
}
