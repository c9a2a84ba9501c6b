/*
 * Supplies the set of action parsers available for lookup.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.google.common.base.Supplier;

import java.util.Set;

public interface ActionApiAdapterSupplier extends Supplier<Set<ActionApiAdapter>> {
}
