/*
 * Supplies one fixed namespace constant and returns the same string on every call to getNamespace.
 */
package com.torlator.awe.cast.namespace;

public class DefaultCastNamespace implements CastNamespace {
    private static final String CAST_NAMESPACE = "urn:x-cast:com.torlator.awe.cast.messaging";

    @Override
    public String getNamespace() {
        return CAST_NAMESPACE;
    }
}
