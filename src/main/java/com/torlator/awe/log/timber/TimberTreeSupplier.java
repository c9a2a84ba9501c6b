/*
 * Supplies the collection of Timber trees through Guava's Supplier.
 */
package com.torlator.awe.log.timber;

import com.google.common.base.Supplier;

import java.util.Collection;

import timber.log.Timber;

public interface TimberTreeSupplier extends Supplier<Collection<? extends Timber.Tree>>
{
}
