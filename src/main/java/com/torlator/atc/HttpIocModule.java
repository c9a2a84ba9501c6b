/*
 * Builds the app's shared HTTP client and the pieces it is made from. provideOkHttpClient receives
 * the cookie jar, disk cache and interceptor supplier from the other provide methods through the
 * graph, plus DevOptions from elsewhere. It reads two DevOptions flags to decide whether to attach
 * the cache and whether to force the system proxy. The client and cookie jar are singletons, so
 * the 15-second timeouts and the interceptors set here apply to every call made through the shared
 * client.
 */
package com.torlator.atc;

import android.content.Context;
import android.util.Log;

import com.torlator.awe.http.OkHttpInterceptorSupplier;
import com.torlator.awe.http.TimberHttpLogger;
import com.syladex.awe.core.ioc.OnLaunchIocModule;
import com.syladex.awe.core.options.dev.DevOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;

import dagger.Provides;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * complete = false lets provideOkHttpClient depend on DevOptions, which this module does not
 * provide.
 */
@dagger.Module(
        injects = {CookieJar.class, OkHttpClient.class, OkHttpInterceptorSupplier.class},
        library = true,
        complete = false
)
public class HttpIocModule implements OnLaunchIocModule {
    private final Context mContext;

    public HttpIocModule(Context context) {
        mContext = context;
    }

    // NO_COOKIES neither stores nor sends cookies, so requests carry no cookie state from one call
    // to the next.
    @Provides @Singleton CookieJar provideCookieJar() {
        return CookieJar.NO_COOKIES;
    }

    @Provides @Singleton OkHttpClient provideOkHttpClient(DevOptions devOptions, Cache cache,
                                                          CookieJar cookieJar, OkHttpInterceptorSupplier interceptorSupplier) {
        // Ensure Android Security Provider is up to date
        try {
            // This runs before the client is built so its TLS connections use the updated
            // provider. Both failures are only logged, and the client is still built.
            ProviderInstaller.installIfNeeded(mContext);
        } catch (GooglePlayServicesRepairableException e) {
            Log.d(getClass().getSimpleName(), "Unable to update Android security provider.", e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(getClass().getSimpleName(), "Unable to update Android security provider.", e);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The header cache is on unless the dev option is explicitly false. The cache's size limit
        // is logged from maxSize().
        if (devOptions.getValueOr(DevOptions.HTTP_USE_HEADER_CACHE, true)) {
            Timber.d("enable http header cache with max disk size: %s bytes", cache.maxSize());
            builder.cache(cache);
        } else {
            Timber.d("disable http header cache");
        }

        if (devOptions.getValueOr(DevOptions.HTTP_FORCE_SYSTEM_PROXY, false)) {
            // Asks the default ProxySelector which proxy it would use for a fixed HTTPS URI and
            // takes the first entry, or NO_PROXY if the list is empty.
            Proxy systemProxy = FluentIterable
                    .from(ProxySelector.getDefault().select(URI.create("https://www.google.com/")))
                    .first().or(Proxy.NO_PROXY);
            // When the answer is a direct connection, the builder's proxy stays unset and the
            // client's own proxy selection applies.
            if (!Objects.equal(systemProxy, Proxy.NO_PROXY)) {
                Timber.d("force http proxy: %s", systemProxy);
                builder.proxy(systemProxy);
            }
        }

        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(cookieJar);
        // Interceptors are added in the supplier's iteration order, which is the order they run
        // for each call.
        for (Interceptor interceptor : interceptorSupplier.get()) {
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    @Provides Cache provideCache() {
        // The limit is 32 * 1024 * 1024 = 33,554,432 bytes (32 MiB) in the app's cache directory.
        return new Cache(mContext.getCacheDir(), 32 * 1024 * 1024);
    }

    @Provides OkHttpInterceptorSupplier provideOkHttpInterceptorSupplier() {
        // Log request and response lines through Timber
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new TimberHttpLogger());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The set is built once per provide call, and the returned supplier hands back that same
        // immutable set on every get().
        final ImmutableSet<Interceptor> interceptors = ImmutableSet.<Interceptor>of(
                logInterceptor);

        return new OkHttpInterceptorSupplier() {
            @Override
            public Collection<? extends Interceptor> get() {
                return interceptors;
            }
        };
    }
}
