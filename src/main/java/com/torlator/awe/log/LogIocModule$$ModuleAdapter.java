/*
 * Exposes LogIocModule to the Dagger 1 runtime. The constructor passes the module's metadata,
 * newModule creates the module, and getBindings contributes one binding under the
 * TimberTreeSupplier key. The linker must attach that binding, which resolves AppConfig, before
 * get calls provideTimberTreeSupplier with the resolved value.
 */
package com.torlator.awe.log;

import com.torlator.awe.config.AppConfig;
import com.torlator.awe.log.timber.TimberTreeSupplier;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * Dagger module adapter for {@link LogIocModule}.
 * <p/>
 * Generated - do not modify.
 */
public final class LogIocModule$$ModuleAdapter extends ModuleAdapter<LogIocModule> {
    private static final String[] INJECTS =
            { "com.torlator.awe.log.timber.TimberTreeSupplier" };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
    private static final Class<?>[] INCLUDES = new Class<?>[] { };

    public LogIocModule$$ModuleAdapter() {
        // These flags match the module annotation: complete is false because AppConfig, which the
        // provider method needs, is not bound by this module.
        super(LogIocModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/, INCLUDES,
                false /*complete*/, false /*library*/);
    }

    @Override
    public LogIocModule newModule() {
        return new LogIocModule();
    }

    @Override
    public void getBindings(BindingsGroup bindings, LogIocModule module) {
        bindings.contributeProvidesBinding("com.torlator.awe.log.timber.TimberTreeSupplier",
                new ProvideTimberTreeSupplierProvidesAdapter(module));
    }

    public static final class ProvideTimberTreeSupplierProvidesAdapter
            extends ProvidesBinding<TimberTreeSupplier> {
        private final LogIocModule module;
        private Binding<AppConfig> appConfig;

        public ProvideTimberTreeSupplierProvidesAdapter(LogIocModule module) {
            // The false argument marks the binding as not a singleton, so every get runs the
            // provider method again and builds a fresh supplier.
            super("com.torlator.awe.log.timber.TimberTreeSupplier", false,
                    "com.torlator.awe.log.LogIocModule", "provideTimberTreeSupplier");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // Until attach runs, appConfig is null and get would throw a NullPointerException.
            appConfig = (Binding<AppConfig>) linker.requestBinding(
                    "com.torlator.awe.config.AppConfig", LogIocModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                Set<Binding<?>> injectMembersBindings) {
            // Only AppConfig is reported, since this binding has no members to inject.
            getBindings.add(appConfig);
        }

        @Override
        public TimberTreeSupplier get() {
            return module.provideTimberTreeSupplier(appConfig.get());
        }
    }
}
