/*
 * Single-method contract that supplies a Cast message namespace string.
 */
package com.torlator.awe.cast.namespace;

public interface CastNamespace {
    String getNamespace();
}
