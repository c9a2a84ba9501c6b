package com.torlator.awe.navigation;

import com.syladex.awe.core.navigation.NavigationHandler;
import com.google.common.base.Supplier;

import java.util.Set;

/**
 * Interface for providing a {@link com.syladex.awe.core.navigation.NavigationAgent} with
 * the collection of target navigation handlers.
 */
public interface NavigationHandlersSupplier extends Supplier<Set<NavigationHandler>> {
}
