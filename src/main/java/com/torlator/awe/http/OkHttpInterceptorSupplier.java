package com.torlator.awe.http;

import com.google.common.base.Supplier;

import java.util.Collection;

import okhttp3.Interceptor;

/**
 * A Supplier that provides a Collection of OkHttp {@link Interceptor}.
 */
public interface OkHttpInterceptorSupplier extends Supplier<Collection<? extends Interceptor>> {
}
