/*
 * Registers the four providers of HttpIocModule with a Dagger 1 object graph, keyed by type name
 * strings. getBindings creates one ProvidesBinding per provider. Each binding holds the module
 * instance and forwards get() to the matching provide method. The client binding is the only one
 * with dependencies: the linker calls attach to resolve its four bindings by key, getDependencies
 * reports them for graph validation, and only then can get() build the client. The DevOptions key
 * is not provided here, so it must come from another module in the same graph.
 */
package com.torlator.atc;

import com.torlator.awe.http.OkHttpInterceptorSupplier;
import com.syladex.awe.core.options.dev.DevOptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Dagger adapter that contributes the bindings provided by {@link HttpIocModule}.
 */
public final class HttpIocModule$$ModuleAdapter extends ModuleAdapter<HttpIocModule> {
    /**
     * These are the keys of the types this module declares as injectable. The "members/" prefix
     * marks a members-injection key rather than a provided one.
     */
    private static final String[] INJECTS = {
            "okhttp3.CookieJar",
            "members/okhttp3.OkHttpClient",
            "com.torlator.awe.http.OkHttpInterceptorSupplier",
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public HttpIocModule$$ModuleAdapter() {
        // The boolean flags mirror the module annotation: no overrides, not complete, and library.
        // Bindings from other modules, such as DevOptions, may therefore be required, and unused
        // bindings are not validation errors.
        super(HttpIocModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false,
                true);
    }

    @Override
    public void getBindings(BindingsGroup map, HttpIocModule module) {
        // Each key string here must match the key passed to the adapter's constructor and the keys
        // requested in attach, or the linker cannot connect them.
        map.contributeProvidesBinding("okhttp3.CookieJar", new ProvideCookieJarProvidesAdapter(module));
        map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
        map.contributeProvidesBinding("okhttp3.Cache", new ProvideCacheProvidesAdapter(module));
        map.contributeProvidesBinding("com.torlator.awe.http.OkHttpInterceptorSupplier", new ProvideOkHttpInterceptorSupplierProvidesAdapter(module));
    }

    public static final class ProvideCookieJarProvidesAdapter extends ProvidesBinding<CookieJar> {
        private final HttpIocModule module;

        public ProvideCookieJarProvidesAdapter(HttpIocModule module) {
            // The second argument, true, makes Dagger keep the first CookieJar returned, matching
            // @Singleton on provideCookieJar.
            super("okhttp3.CookieJar", true, "com.torlator.atc.HttpIocModule", "provideCookieJar");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public CookieJar get() {
            return module.provideCookieJar();
        }
    }

    public static final class ProvideCacheProvidesAdapter extends ProvidesBinding<Cache> {
        private final HttpIocModule module;

        public ProvideCacheProvidesAdapter(HttpIocModule module) {
            // Passing false means nothing is cached, so each request for the Cache key calls
            // provideCache and gets a new Cache object.
            super("okhttp3.Cache", false, "com.torlator.atc.HttpIocModule", "provideCache");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Cache get() {
            return module.provideCache();
        }
    }

    public static final class ProvideOkHttpInterceptorSupplierProvidesAdapter extends ProvidesBinding<OkHttpInterceptorSupplier> {
        private final HttpIocModule module;

        public ProvideOkHttpInterceptorSupplierProvidesAdapter(HttpIocModule module) {
            super("com.torlator.awe.http.OkHttpInterceptorSupplier", false, "com.torlator.atc.HttpIocModule", "provideOkHttpInterceptorSupplier");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public OkHttpInterceptorSupplier get() {
            return module.provideOkHttpInterceptorSupplier();
        }
    }

    public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
        private final HttpIocModule module;
        /**
         * These four dependency bindings stay null until attach runs. get() dereferences them, so
         * the linker must attach this binding before asking it for a client.
         */
        private Binding<DevOptions> devOptions;
        private Binding<Cache> cache;
        private Binding<CookieJar> cookieJar;
        private Binding<OkHttpInterceptorSupplier> interceptorSupplier;

        public ProvideOkHttpClientProvidesAdapter(HttpIocModule module) {
            super("okhttp3.OkHttpClient", true, "com.torlator.atc.HttpIocModule", "provideOkHttpClient");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // HttpIocModule is passed as the requiring class, so an unresolved key is reported
            // against this module.
            devOptions = (Binding<DevOptions>) linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", HttpIocModule.class, getClass().getClassLoader());
            cache = (Binding<Cache>) linker.requestBinding("okhttp3.Cache", HttpIocModule.class, getClass().getClassLoader());
            cookieJar = (Binding<CookieJar>) linker.requestBinding("okhttp3.CookieJar", HttpIocModule.class, getClass().getClassLoader());
            interceptorSupplier = (Binding<OkHttpInterceptorSupplier>) linker.requestBinding("com.torlator.awe.http.OkHttpInterceptorSupplier", HttpIocModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
            // Only get-dependencies are listed. The injectMembers set is left untouched because
            // the client needs no field injection.
            get.add(devOptions);
            get.add(cache);
            get.add(cookieJar);
            get.add(interceptorSupplier);
        }

        @Override
        public OkHttpClient get() {
            // The argument order must match provideOkHttpClient's parameters: options, cache,
            // cookie jar, then interceptor supplier.
            return module.provideOkHttpClient(devOptions.get(), cache.get(), cookieJar.get(), interceptorSupplier.get());
        }
    }
}
