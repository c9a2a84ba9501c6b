package com.torlator.awe.ui.options;

import com.torlator.awe.config.AppConfig;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.options.dev.DevOptionsStorage;
import com.syladex.awe.core.options.user.UserOptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A {@link ModuleAdapter} for {@link OptionsIocModule}. This provides a mapping from the binding keys provided by
 * the module and its included modules to the {@link Binding} implementation that actually computes the value for
 * those keys. <p> For example, if module {@code A} provides key {@code a} and module {@code B} provides key {@code
 * b} and includes module {@code A}, then {@link #getBindings} will yield {@code {a=A.a, b=B.b}}. <p> If module
 * {@code A} provides key {@code a} and includes module {@code B}, and module {@code B} provides {@code b}, then
 * {@link #getBindings} will yield {@code {a=B.a, b=B.b}}. This is true even though the binding for {@code a}
 * depends on the binding for {@code b}. <p> Finally if module {@code B} overrides module {@code A}, then {@link
 * #getBindings} will yield {@code {a=B.a}} and <em>not</em> {@code {a=A.a}}.
 */
@SuppressWarnings("unchecked")
public final class OptionsIocModule$$ModuleAdapter extends ModuleAdapter<OptionsIocModule> {
    /**
     * Each entry is the "members/" key of a class in the module's injects list and must stay in
     * step with it.
     */
    private static final String[] INJECTS = { "members/com.syladex.awe.core.options.dev.DevOptions", "members/com.syladex.awe.core.options.dev.DevOptionsStorage", "members/com.syladex.awe.core.options.user.UserOptions", "members/com.torlator.awe.ui.options.DevOptionsGroupFactories", };

    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

    private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

    public OptionsIocModule$$ModuleAdapter() {
        // After the includes, the flags are complete = false and library = true, matching the
        // module annotation; the first false means this module overrides nothing.
        super(OptionsIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup bindings, OptionsIocModule module) {
        // Keys are fully qualified type names; a key that differs from the one a consumer requests
        // leaves that dependency unresolved.
        bindings.contributeProvidesBinding("com.syladex.awe.core.options.dev.DevOptionsStorage", new ProvideDevOptionsStorageProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.syladex.awe.core.options.dev.DevOptions", new ProvideDevOptionsProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.syladex.awe.core.options.user.UserOptions", new ProvideUserOptionsProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.torlator.awe.ui.options.DevOptionsGroupFactories", new ProvideDevOptionsGroupFactoriesProvidesAdapter(module));
    }

    /**
     * A {@code @Provides} method for binding {@literal @Singleton com.syladex.awe.core.options.dev.DevOptionsStorage}.
     */
    public static final class ProvideDevOptionsStorageProvidesAdapter extends ProvidesBinding<DevOptionsStorage> {
        private final OptionsIocModule module;

        public ProvideDevOptionsStorageProvidesAdapter(OptionsIocModule module) {
            // true marks the binding as a singleton, matching @Singleton on
            // provideDevOptionsStorage.
            super("com.syladex.awe.core.options.dev.DevOptionsStorage", true, "com.torlator.awe.ui.options.OptionsIocModule", "provideDevOptionsStorage");
            this.module = module;
            // Like the module's library flag, this keeps the binding from being reported as
            // unused.
            setLibrary(true);
        }

        @Override
        public DevOptionsStorage get() {
            return module.provideDevOptionsStorage();
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal @Singleton com.syladex.awe.core.options.dev.DevOptions}.
     */
    public static final class ProvideDevOptionsProvidesAdapter extends ProvidesBinding<DevOptions> {
        private final OptionsIocModule module;

        private Binding<AppConfig> appConfig;
        private Binding<DevOptionsStorage> devOptionsStorage;

        public ProvideDevOptionsProvidesAdapter(OptionsIocModule module) {
            super("com.syladex.awe.core.options.dev.DevOptions", true, "com.torlator.awe.ui.options.OptionsIocModule", "provideDevOptions");
            this.module = module;
            setLibrary(true);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void attach(Linker linker) {
            // get() reads both fields, which stay null until attach has run, so linking must come
            // before the first get().
            appConfig = (Binding<AppConfig>) linker.requestBinding("com.torlator.awe.config.AppConfig", OptionsIocModule.class, getClass().getClassLoader());
            devOptionsStorage = (Binding<DevOptionsStorage>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptionsStorage", OptionsIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing both bindings lets the graph check and link AppConfig and DevOptionsStorage
            // before DevOptions is built.
            getBindings.add(appConfig);
            getBindings.add(devOptionsStorage);
        }

        @Override
        public DevOptions get() {
            // Because the binding is a singleton, this runs once, and the debug flag read from
            // AppConfig then holds for the object's lifetime.
            return module.provideDevOptions(appConfig.get(), devOptionsStorage.get());
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal @Singleton com.syladex.awe.core.options.user.UserOptions}.
     */
    public static final class ProvideUserOptionsProvidesAdapter extends ProvidesBinding<UserOptions> {
        private final OptionsIocModule module;

        public ProvideUserOptionsProvidesAdapter(OptionsIocModule module) {
            super("com.syladex.awe.core.options.user.UserOptions", true, "com.torlator.awe.ui.options.OptionsIocModule", "provideUserOptions");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public UserOptions get() {
            return module.provideUserOptions();
        }
    }

    /**
     * A {@code @Provides} method for binding {@literal com.torlator.awe.ui.options.DevOptionsGroupFactories}.
     */
    public static final class ProvideDevOptionsGroupFactoriesProvidesAdapter extends ProvidesBinding<DevOptionsGroupFactories> {
        private final OptionsIocModule module;

        public ProvideDevOptionsGroupFactoriesProvidesAdapter(OptionsIocModule module) {
            // false because provideDevOptionsGroupFactories has no @Singleton, so each get()
            // builds new factories.
            super("com.torlator.awe.ui.options.DevOptionsGroupFactories", false, "com.torlator.awe.ui.options.OptionsIocModule", "provideDevOptionsGroupFactories");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public DevOptionsGroupFactories get() {
            return module.provideDevOptionsGroupFactories();
        }
    }
}
