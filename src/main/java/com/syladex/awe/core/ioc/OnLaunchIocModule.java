package com.syladex.awe.core.ioc;

/**
 * Marker interface for Dagger modules that should be loaded when the app starts.
 */
public interface OnLaunchIocModule extends IocModule {
}
