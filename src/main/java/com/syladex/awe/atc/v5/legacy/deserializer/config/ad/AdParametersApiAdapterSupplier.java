/*
 * Supplies a set of ad parameter adapters when asked.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.google.common.base.Supplier;

import java.util.Set;

public interface AdParametersApiAdapterSupplier extends Supplier<Set<AdParametersApiAdapter>> {
}
