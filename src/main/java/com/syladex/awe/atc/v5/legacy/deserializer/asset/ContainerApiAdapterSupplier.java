/*
 * Guava Supplier that yields the adapter set shape which BaseContainerApiAdapterV5's constructor
 * takes.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.google.common.base.Supplier;

import java.util.Set;

public interface ContainerApiAdapterSupplier extends Supplier<Set<ContainerApiAdapter<? extends BaseContainer>>> {
}
