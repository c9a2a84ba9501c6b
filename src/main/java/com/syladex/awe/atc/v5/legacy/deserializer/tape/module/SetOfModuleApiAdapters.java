package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import java.util.HashSet;

/**
 * A set of module API adapters with an explicit type of its own.
 *
 */
public class SetOfModuleApiAdapters extends HashSet<ModuleApiAdapter> {
    /**
     * HashSet is Serializable, so a fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = -6908431137205573626L;
}
