/*
 * Gives callers the whole set of module adapters through one get() call.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.google.common.base.Supplier;

import java.util.Set;

public interface ModuleApiAdapterSupplier extends Supplier<Set<ModuleApiAdapter>> {
}
