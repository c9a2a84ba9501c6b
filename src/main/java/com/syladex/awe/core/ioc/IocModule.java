package com.syladex.awe.core.ioc;

/**
 * Marker interface for Dagger modules held by an {@link IocContainer}.
 */
public interface IocModule {
}
