/*
 * Registers the module's five provides bindings with a Dagger 1 graph. getBindings contributes
 * each adapter under its key; the linker then calls attach so the adapter can look up its
 * dependencies by key, and getDependencies reports them for graph checking. get calls the matching
 * provide method of the module with the resolved values, so attach has to run before get, because
 * until then the dependency fields are null. Keys join the adapters: the ZendeskConfig binding
 * contributed here is the one that the ticket creator and service adapters request.
 */
package com.torlator.awe.brag;

import com.torlator.awe.brag.zenddesk.ZendeskConfig;
import com.torlator.awe.brag.zenddesk.ZendeskService;
import com.torlator.awe.brag.zenddesk.ZendeskTicketCreator;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.config.FeedPickerPreferences;
import com.torlator.awe.version.AppInfoHelper;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * A {@link ModuleAdapter} for {@link BragIocModule}. This provides a mapping from the binding keys provided by
 * the module to the {@link Binding} implementation that actually computes the value for those keys.
 */
@SuppressWarnings("unchecked")
public final class BragIocModule$$ModuleAdapter extends ModuleAdapter<BragIocModule> {
    /**
     * Each entry is the key of a type in the module's injects list ("members/" for a class, the
     * plain name for an interface) and must stay in step with it.
     */
    private static final String[] INJECTS = { "com.torlator.awe.brag.BragManager", "members/com.torlator.awe.brag.BragConfiguration", "members/com.torlator.awe.brag.zenddesk.ZendeskConfig", "com.torlator.awe.brag.zenddesk.ZendeskTicketCreator", "com.torlator.awe.brag.zenddesk.ZendeskService", };

    /**
     * This module declares no static injections.
     */
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

    /**
     * This module includes no other modules, so OkHttpClient, AppConfig and the other dependencies
     * requested below have to be bound elsewhere in the graph.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

    public BragIocModule$$ModuleAdapter() {
        // After the includes, the flags are complete = false and library = false, matching the
        // module annotation; the first false means this module overrides nothing.
        super(BragIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public void getBindings(BindingsGroup bindings, BragIocModule module) {
        // Each key is the fully qualified type name with no "members/" prefix, the same string the
        // adapters below pass to requestBinding; if one is renamed on one side only, the link
        // fails.
        bindings.contributeProvidesBinding("com.torlator.awe.brag.BragManager", new ProvideBragManagerProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.torlator.awe.brag.BragConfiguration", new ProvideBragConfigProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.torlator.awe.brag.zenddesk.ZendeskConfig", new ProvideZendDeskConfigProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.torlator.awe.brag.zenddesk.ZendeskTicketCreator", new ProvideZendeskTicketCreatorProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.torlator.awe.brag.zenddesk.ZendeskService", new ProvideZendeskServiceProvidesAdapter(module));
    }

    /**
     * A {@code @Provides} method for binding {@literal @Singleton com.torlator.awe.brag.BragManager}.
     */
    public static final class ProvideBragManagerProvidesAdapter extends ProvidesBinding<BragManager> {
        /**
         * The module supplies the provide method that get calls; it is fixed at construction.
         */
        private final BragIocModule module;

        /**
         * These three bindings stay null until attach runs.
         */
        private Binding<AuthenticationAgent> authenticationAgent;
        private Binding<BragConfiguration> bragConfiguration;
        private Binding<AppInfoHelper> appInfoHelper;

        public ProvideBragManagerProvidesAdapter(BragIocModule module) {
            // true marks the binding as a singleton, matching @Singleton on provideBragManager.
            super("com.torlator.awe.brag.BragManager", true, "com.torlator.awe.brag.BragIocModule", "provideBragManager");
            this.module = module;
            // The false here matches the module's own library = false.
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // The second argument names the requiring module for the linker's error reports, and
            // the class loader is the one used to resolve the key's class.
            authenticationAgent = (Binding<AuthenticationAgent>) linker.requestBinding("com.syladex.awe.core.auth.authentication.AuthenticationAgent", BragIocModule.class, getClass().getClassLoader());
            bragConfiguration = (Binding<BragConfiguration>) linker.requestBinding("com.torlator.awe.brag.BragConfiguration", BragIocModule.class, getClass().getClassLoader());
            appInfoHelper = (Binding<AppInfoHelper>) linker.requestBinding("com.torlator.awe.version.AppInfoHelper", BragIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // All three count as get bindings because their values are passed into the provide
            // method, not injected into members.
            getBindings.add(authenticationAgent);
            getBindings.add(bragConfiguration);
            getBindings.add(appInfoHelper);
        }

        @Override
        public BragManager get() {
            // With the singleton flag set, the graph keeps the first BragManager it gets here and
            // hands out that same instance afterwards.
            return module.provideBragManager(authenticationAgent.get(), bragConfiguration.get(), appInfoHelper.get());
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal com.torlator.awe.brag.BragConfiguration}.
     */
    public static final class ProvideBragConfigProvidesAdapter extends ProvidesBinding<BragConfiguration> {
        private final BragIocModule module;

        public ProvideBragConfigProvidesAdapter(BragIocModule module) {
            // The false flag means no singleton: each get calls provideBragConfig again.
            super("com.torlator.awe.brag.BragConfiguration", false, "com.torlator.awe.brag.BragIocModule", "provideBragConfig");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public BragConfiguration get() {
            // With no dependencies, this adapter overrides neither attach nor getDependencies.
            return module.provideBragConfig();
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal com.torlator.awe.brag.zenddesk.ZendeskConfig}.
     */
    public static final class ProvideZendDeskConfigProvidesAdapter extends ProvidesBinding<ZendeskConfig> {
        private final BragIocModule module;

        private Binding<AppConfig> appConfig;
        private Binding<FeedPickerPreferences> feedPickerPreferences;

        public ProvideZendDeskConfigProvidesAdapter(BragIocModule module) {
            super("com.torlator.awe.brag.zenddesk.ZendeskConfig", false, "com.torlator.awe.brag.BragIocModule", "provideZendDeskConfig");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // Both keys are plain class names, so these are provides bindings resolved from the
            // graph.
            appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", BragIocModule.class, getClass().getClassLoader());
            feedPickerPreferences = (Binding<FeedPickerPreferences>) linker.requestBinding("com.torlator.awe.config.FeedPickerPreferences", BragIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(appConfig);
            getBindings.add(feedPickerPreferences);
        }

        @Override
        public ZendeskConfig get() {
            // This binding is not a singleton, so each get builds a new ZendeskConfig.
            return module.provideZendDeskConfig(appConfig.get(), feedPickerPreferences.get());
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal com.torlator.awe.brag.zenddesk.ZendeskTicketCreator}.
     */
    public static final class ProvideZendeskTicketCreatorProvidesAdapter extends ProvidesBinding<ZendeskTicketCreator> {
        private final BragIocModule module;

        /**
         * This field requests the same key as zendeskConfig in the service adapter. Because that
         * binding is not a singleton, the ticket creator and the service each receive a separately
         * built config.
         */
        private Binding<ZendeskConfig> config;
        private Binding<AppInfoHelper> appInfoHelper;

        public ProvideZendeskTicketCreatorProvidesAdapter(BragIocModule module) {
            super("com.torlator.awe.brag.zenddesk.ZendeskTicketCreator", false, "com.torlator.awe.brag.BragIocModule", "provideZendeskTicketCreator");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            config = (Binding<ZendeskConfig>) linker.requestBinding("com.torlator.awe.brag.zenddesk.ZendeskConfig", BragIocModule.class, getClass().getClassLoader());
            appInfoHelper = (Binding<AppInfoHelper>) linker.requestBinding("com.torlator.awe.version.AppInfoHelper", BragIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(config);
            getBindings.add(appInfoHelper);
        }

        @Override
        public ZendeskTicketCreator get() {
            // Each get builds a new ticket creator from the resolved config and AppInfoHelper.
            return module.provideZendeskTicketCreator(config.get(), appInfoHelper.get());
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal com.torlator.awe.brag.zenddesk.ZendeskService}.
     */
    public static final class ProvideZendeskServiceProvidesAdapter extends ProvidesBinding<ZendeskService> {
        private final BragIocModule module;

        private Binding<OkHttpClient> okHttpClient;
        private Binding<ZendeskConfig> zendeskConfig;

        public ProvideZendeskServiceProvidesAdapter(BragIocModule module) {
            super("com.torlator.awe.brag.zenddesk.ZendeskService", false, "com.torlator.awe.brag.BragIocModule", "provideZendeskService");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // OkHttpClient is looked up by its library class name, and no binding in this module
            // contributes it.
            okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", BragIocModule.class, getClass().getClassLoader());
            zendeskConfig = (Binding<ZendeskConfig>) linker.requestBinding("com.torlator.awe.brag.zenddesk.ZendeskConfig", BragIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(okHttpClient);
            getBindings.add(zendeskConfig);
        }

        @Override
        public ZendeskService get() {
            // The argument order matches provideZendeskService: the client first, then the config.
            return module.provideZendeskService(okHttpClient.get(), zendeskConfig.get());
        }
    }
}
