/*
 * Hands DataProcessingIocModule's Gson provider the type adapter factories it registers.
 */
package com.torlator.awe.processing;

import com.google.common.base.Supplier;
import com.google.gson.TypeAdapterFactory;

import java.util.Set;

public interface GsonTypeAdapterFactorySupplier extends Supplier<Set<TypeAdapterFactory>> {

}
